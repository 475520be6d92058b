/*
 * Models a list of records; each DataBean groups user fields (userId, nickName, avatarUrl),
 * content fields (contentId, coverUrl, summary, authorName), interactContent and a dateTime, all
 * Strings with a getter and a setter.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getInteractBean {
    /**
     * getData hands back this exact list reference, so edits made through it change the bean; it
     * is null if never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String with no validation, so the setters accept null or empty values
     * unchanged.
     */
    public static class DataBean {
        private String authorName;
        private String avatarUrl;
        private String contentId;
        private String coverUrl;
        /**
         * Kept as raw text; no parsing or format check happens here, so any date handling is left
         * to the caller.
         */
        private String dateTime;
        private String interactContent;
        private String nickName;
        private String summary;
        /**
         * Defaults to null until set; nothing here links it to contentId or authorName.
         */
        private String userId;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getInteractContent() {
            return interactContent;
        }

        public void setInteractContent(String interactContent) {
            this.interactContent = interactContent;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
