/*
 * Holds a data object whose only content is a list of per-user entries: avatar, nick name, user
 * id, a liwu string and a boolean attention flag.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getCloseRoomSendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatarUrl;
            private String liwu;
            private String nickName;
            private String userId;
            /**
             * A primitive boolean, so a missing value reads as false and cannot be told apart from
             * an explicit false; it is read through isAttention() rather than a get-prefixed
             * getter.
             */
            private boolean attention;

            public String getAvatarUrl() {
                return avatarUrl;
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

            public boolean isAttention() {
                return attention;
            }
        }
    }
}
