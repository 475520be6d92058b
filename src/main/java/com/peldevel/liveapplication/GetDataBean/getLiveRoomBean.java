/*
 * Describes one room: profile fields, chatRoomId, liveId, playStream, several int codes and two
 * boolean flags, all read-only through getters.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getLiveRoomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String chatRoomId;
        /**
         * Int fields default to 0 when absent, and nothing here limits them to particular values.
         */
        private int isLiving;
        private String liveId;
        private int meetingStatus;
        private String nickName;
        /**
         * An int id, so a missing value reads as 0; no check ties it to pking.
         */
        private int pkId;
        private String playStream;
        private int roomType;
        private String userId;
        /**
         * The boolean getters use the is prefix: isAttention and isPking return these fields, and
         * both are false by default.
         */
        private boolean attention;
        private boolean pking;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public int getIsLiving() {
            return isLiving;
        }

        public String getLiveId() {
            return liveId;
        }

        public int getMeetingStatus() {
            return meetingStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPkId() {
            return pkId;
        }

        public String getPlayStream() {
            return playStream;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAttention() {
            return attention;
        }

        public boolean isPking() {
            return pking;
        }
    }
}
