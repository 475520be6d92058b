/*
 * Holds one data object with a list of ranked entries and a top section that has its own banner
 * list and topList. The outer list uses the nested TopBean.TopListBean type, so entries in list
 * and in top's topList share one type and the same code can show both. Every member exposes
 * getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getRankingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The type is written as TopBean.TopListBean because it is nested inside TopBean, not
         * directly inside DataBean.
         */
        private List<TopBean.TopListBean> list;
        private TopBean top;

        public List<TopBean.TopListBean> getList() {
            return list;
        }

        public TopBean getTop() {
            return top;
        }

        public static class TopBean {
            private List<BannerBean> banner;
            private List<TopListBean> topList;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<TopListBean> getTopList() {
                return topList;
            }

            public static class TopListBean {
                private String avatarUrl;
                private String headbandUrl;
                private String levelUrl;
                private String nickName;
                /**
                 * rankNo is a String, so sorting by it compares text: "10" sorts before "2" unless
                 * the values are parsed first.
                 */
                private String rankNo;
                private String title;
                private String userId;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getHeadbandUrl() {
                    return headbandUrl;
                }

                public String getLevelUrl() {
                    return levelUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getRankNo() {
                    return rankNo;
                }

                public String getTitle() {
                    return title;
                }

                public String getUserId() {
                    return userId;
                }
            }

            public static class BannerBean {
                private String imageUrl;
                private String url;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
