/*
 * Holds one data object with an askId, a price, an avatar, a banner list, a list of ListBean
 * entries and a hasSubmit flag. Every DataBean field has a setter, while BannerBean and ListBean
 * can only be read.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String askId;
        private String avatarUrl;
        private List<BannerBean> banner;
        /**
         * setHasSubmit(null) overwrites this default, so getHasSubmit can still return null.
         */
        private String hasSubmit = "0"; // no request yet, until the server says otherwise
        private List<ListBean> list;
        /**
         * price is a String both here and in each ListBean, and neither is parsed in this class.
         */
        private String price;

        public String getAskId() {
            return askId;
        }

        public void setAskId(String askId) {
            this.askId = askId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * Stores the list as given, with no copy, so later changes to the caller's list show
         * through getBanner.
         */
        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public String getHasSubmit() {
            return hasSubmit;
        }

        /**
         * Compare the flag with equals("0") rather than ==, because == on Strings checks identity.
         */
        public void setHasSubmit(String hasSubmit) {
            this.hasSubmit = hasSubmit;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public static class ListBean {
            /**
             * Each entry carries two separate image links, anchorAvatarUrl and avatarUrl.
             */
            private String anchorAvatarUrl;
            private String avatarUrl;
            private String price;

            public String getAnchorAvatarUrl() {
                return anchorAvatarUrl;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
