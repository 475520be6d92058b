/*
 * Wraps a msgBody rather than a data field: one MsgBodyBean holding a user id, a user name and a
 * level image URL, all read-only strings.
 */
package com.peldevel.liveapplication.GetDataBean;

public class guanzhuImBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String userId;
        private String userLevelUrl;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserLevelUrl() {
            return userLevelUrl;
        }

        public String getUserName() {
            return userName;
        }
    }
}
