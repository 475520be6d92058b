/*
 * Holds a data object with a numeric count and a list of per-user entries. count is a double
 * rather than an int, so a whole number comes back as a value like 12.0 and needs a cast before
 * use as a size or index.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getDataLookUserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double count;
        private List<ListBean> list;

        public double getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * avatar is a double while avatarUrl is a separate string; the two fields are
             * independent.
             */
            private double avatar;
            private String avatarUrl;
            /**
             * isPayed and isSevenActive are ints, each defaulting to 0 when unset; this class
             * defines no meaning for their values.
             */
            private int isPayed;
            private int isSevenActive;
            private String liwu;
            private String nickName;
            private String userId;

            public double getAvatar() {
                return avatar;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getIsPayed() {
                return isPayed;
            }

            public int getIsSevenActive() {
                return isSevenActive;
            }

            public String getLiwu() {
                return liwu;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
