/*
 * Holds a data object with an int isVip and a list of user entries carrying age, avatar,
 * constellation, distance, nick name, int sex and user id. age and distance are strings, so any
 * numeric sort or comparison parses them first.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getFankaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when unset, as does sex below.
         */
        private int isVip;
        private List<ListBean> list;

        public int getIsVip() {
            return isVip;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String age;
            private String avatarUrl;
            private String constellation;
            private String distance;
            private String nickName;
            /**
             * sex is an int here; this class gives its values no meaning, and an unset value reads
             * as 0.
             */
            private int sex;
            private String userId;

            public String getAge() {
                return age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getDistance() {
                return distance;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
