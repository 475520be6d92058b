/*
 * Groups entries into titled sections: each DataBean has a title, an addTime string and a list of
 * users given by avatarUrl and userId, all settable.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getLikeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Raw String with no parsing; callers format or compare it themselves.
         */
        private String addTime;
        private List<ListBean> list;
        private String title;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference, not a copy, so later changes to that list show through
         * getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Minimal user reference with only an avatar and an id; both default to null.
         */
        public static class ListBean {
            private String avatarUrl;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
