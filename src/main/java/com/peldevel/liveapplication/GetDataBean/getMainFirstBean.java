/*
 * Holds two feeds in one response: liveList, a list of tagged groups that each have a tagIcon and
 * their own room list, and recommand, a flat list of rooms. Every room entry in both feeds carries
 * a roomId and a playStream, but the two room types are separate classes and not interchangeable.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMainFirstBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list may be null on its own; one being filled says nothing about the other.
         */
        private List<LiveListBean> liveList;
        private List<RecommandBean> recommand;

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public List<RecommandBean> getRecommand() {
            return recommand;
        }

        public static class LiveListBean {
            private List<ListBean> list;
            private String tagIcon;

            public List<ListBean> getList() {
                return list;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            /**
             * Superset of RecommandBean: the same three fields plus nickName and signature.
             */
            public static class ListBean {
                private String avatarUrl;
                private String nickName;
                private String playStream;
                private String roomId;
                private String signature;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getPlayStream() {
                    return playStream;
                }

                public String getRoomId() {
                    return roomId;
                }

                public String getSignature() {
                    return signature;
                }
            }
        }

        /**
         * Read-only and limited to three Strings; there is no nickName, so display code cannot
         * read one from here.
         */
        public static class RecommandBean {
            private String avatarUrl;
            private String playStream;
            private String roomId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getPlayStream() {
                return playStream;
            }

            public String getRoomId() {
                return roomId;
            }
        }
    }
}
