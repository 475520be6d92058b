/*
 * Holds a response whose data is a list of entries, each with six String fields that have a getter
 * and a setter, so entries can be edited after they are filled.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getRobBean {
    /**
     * Null when absent, so code that iterates it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String anchorAvatarUrl;
        private String anchorUserId;
        /**
         * askId is a String here, as in getRequestBean, so the two values can be matched with
         * equals.
         */
        private String askId;
        private String avatarUrl;
        private String price;
        private String userId;

        public String getAnchorAvatarUrl() {
            return anchorAvatarUrl;
        }

        /**
         * Setters assign values as given, with no checks.
         */
        public void setAnchorAvatarUrl(String anchorAvatarUrl) {
            this.anchorAvatarUrl = anchorAvatarUrl;
        }

        public String getAnchorUserId() {
            return anchorUserId;
        }

        public void setAnchorUserId(String anchorUserId) {
            this.anchorUserId = anchorUserId;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
