/*
 * Holds titled groups of users: data is a list of sections, each with a title and its own list of
 * user entries.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getJoinRoomUserListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This nested list may be null in a section even when the outer list is present, so check
         * both.
         */
        private List<ListBean> list;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Read-only user entry made of three Strings, each null when absent.
         */
        public static class ListBean {
            private String avatarUrl;
            private String nickName;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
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
