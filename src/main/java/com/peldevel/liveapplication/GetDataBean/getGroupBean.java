/*
 * Holds a list of sections, each with a title, an image, a hasJoin string and a list of group
 * entries. Each group entry carries avatar, name, notice, groupId, status and the counts femaleNum
 * and totalNum. Callers reach a group by section index in getData(), then by index in getList().
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getGroupBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * hasJoin is a string, not a boolean, so any check on it is a string comparison.
         */
        private String hasJoin;
        private String image;
        private List<ListBean> list;
        private String title;

        public String getHasJoin() {
            return hasJoin;
        }

        public String getImage() {
            return image;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {
            private String avatarUrl;
            /**
             * femaleNum and totalNum are strings; comparing "3" with "10" as text puts "10" first,
             * so parse them before ordering. status is a string with no values defined here.
             */
            private String femaleNum;
            private String groupId;
            private String name;
            private String notice;
            private String status;
            private String totalNum;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getFemaleNum() {
                return femaleNum;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getName() {
                return name;
            }

            public String getNotice() {
                return notice;
            }

            public String getStatus() {
                return status;
            }

            public String getTotalNum() {
                return totalNum;
            }
        }
    }
}
