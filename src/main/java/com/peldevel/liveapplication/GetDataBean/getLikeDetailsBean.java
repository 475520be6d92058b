/*
 * Holds a flat list of users, each with a settable avatarUrl and userId.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getLikeDetailsBean {
    /**
     * Returned as stored, so callers share it; it is null if never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same shape as getLikeBean.DataBean.ListBean but is a distinct type, so its instances
     * cannot be passed in place of that one.
     */
    public static class DataBean {
        private String avatarUrl;
        private String userId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
