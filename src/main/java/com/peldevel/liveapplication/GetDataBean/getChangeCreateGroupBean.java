/*
 * Holds one data object with avatarUrl, name and notice strings behind read-only getters; with no
 * setters, the fields stay null unless filled from outside the class.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getChangeCreateGroupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String name;
        private String notice;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }
    }
}
