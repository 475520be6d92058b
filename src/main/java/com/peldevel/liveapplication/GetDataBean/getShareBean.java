/*
 * Wraps one DataBean of five string fields for sharing: a title, a description, a thumbnail image,
 * a share link and a mini-program link. No getter transforms its value, and each returns null if
 * its field was never filled.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String miniprogramUrl;
        private String shareUrl;
        private String thumbImg;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getMiniprogramUrl() {
            return miniprogramUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public String getTitle() {
            return title;
        }
    }
}
