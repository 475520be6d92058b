/*
 * Holds a response with one data object that carries three lists: banner images, hot entries and
 * recommended entries, each a small nested type that exposes only getters. Nothing in this class
 * assigns any field, so the values come from whatever fills the object from outside. A field
 * missing from that source stays null for strings and lists and 0 for ints.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getNewIndexBean {
    /**
     * Null when no data object was filled in, so check it before calling getBanner, getHot or
     * getRecommend.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<HotBean> hot;
        private List<RecommendBean> recommend;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class BannerBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class RecommendBean {
            private String avatarUrl;
            /**
             * liveStatus is a plain int, so an absent value reads as 0 and cannot be told apart
             * from a 0 that was sent.
             */
            private int liveStatus;
            private String nickName;
            private String roomId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRoomId() {
                return roomId;
            }
        }

        public static class HotBean {
            private String avatarUrl;
            private int liveStatus;
            private String roomId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getRoomId() {
                return roomId;
            }
        }
    }
}
