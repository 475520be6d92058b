/*
 * Holds a message whose payload sits under msgBody rather than data, with sender fields and an int
 * pkId, read through getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getPKAccpt {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String avatarUrl;
        private String fromUserId;
        private String message;
        private String nickName;
        /**
         * An int here, so an absent value reads as 0.
         */
        private int pkId;
        /**
         * watcherNum is a String, so it must be parsed before any arithmetic.
         */
        private String watcherNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getMessage() {
            return message;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPkId() {
            return pkId;
        }

        public String getWatcherNum() {
            return watcherNum;
        }
    }
}
