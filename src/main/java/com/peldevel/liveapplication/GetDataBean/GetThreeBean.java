/*
 * Response shape whose data object describes a live room: room and chat-room ids, push stream, RTC
 * token, host avatar and nickname, and several flags. It has getters only, so it is filled by a
 * Gson-style parser that matches each field name to a JSON key, as FastJsonTools does.
 */
package com.peldevel.liveapplication.GetDataBean;

public class GetThreeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String chatRoomId;
        /**
         * The int flags read 0 when their key is absent, because Gson leaves primitives at their
         * defaults; the String fields stay null.
         */
        private int isLiving;
        private int isMaster;
        private int liveId;
        private String nickName;
        private String pushStream;
        private String roomId;
        private int roomType;
        private String rtcRoomToken;
        private String userId;
        /**
         * attention reads false when the key is absent.
         */
        private boolean attention;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public int getIsLiving() {
            return isLiving;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPushStream() {
            return pushStream;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getRtcRoomToken() {
            return rtcRoomToken;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAttention() {
            return attention;
        }
    }
}
