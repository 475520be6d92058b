/*
 * Response shape whose data object carries the ids, push stream, RTC token and avatar returned for
 * a live session. It has getters only, so a Gson-style parser fills it by field name.
 */
package com.peldevel.liveapplication.GetDataBean;

public class StartLiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String chatRoomId;
        /**
         * liveId is a String here, while GetThreeBean holds it as an int. Gson accepts a JSON
         * number for a String field, so 12 reads as "12".
         */
        private String liveId;
        private String pushStream;
        private String roomId;
        private String rtcRoomToken;

        public String getAvatar() {
            return avatar;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getPushStream() {
            return pushStream;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRtcRoomToken() {
            return rtcRoomToken;
        }
    }
}
