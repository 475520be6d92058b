/*
 * Wraps one DataBean for a one-to-one session: the other user's profile (age, avatar, nickname,
 * sex, constellation, distance), ids for the meeting, room and chat room, a push stream, a room
 * token, a duration and a user type. There are getters only, and nothing here computes or
 * validates a value.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getStartOneToOneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Age and sex are strings here, unlike the int sex in getSearchDataBean, so callers must
         * parse or compare them as text.
         */
        private String age;
        private String avatarUrl;
        private String chatRoomId;
        private String constellation;
        private String distance;
        /**
         * meetingDurationTime and userType are the only int fields, and both read 0 when unset.
         */
        private int meetingDurationTime;
        private String meetingId;
        private String nickName;
        private String pushStream;
        private String roomId;
        private String roomToken;
        private String sex;
        private String userId;
        private int userType;

        public String getAge() {
            return age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getDistance() {
            return distance;
        }

        public int getMeetingDurationTime() {
            return meetingDurationTime;
        }

        public String getMeetingId() {
            return meetingId;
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

        public String getRoomToken() {
            return roomToken;
        }

        public String getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }
    }
}
