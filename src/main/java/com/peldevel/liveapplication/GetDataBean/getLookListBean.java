/*
 * Holds a list of users, each with avatarUrl, nickName, userId and an int meetingId, all with
 * getters and setters.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getLookListBean {
    /**
     * Returned as the same list object; it is null until filled, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        /**
         * An int, unlike the String meetingId in getMyAppointmentBean, so matching the two needs
         * Integer.parseInt or String.valueOf.
         */
        private int meetingId;
        private String nickName;
        private String userId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
