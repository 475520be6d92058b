/*
 * Carries one gift event's details inside msgBody, read-only: every field has a getter and no
 * setter, so unset values stay null or 0.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getImGiftMessage {
    /**
     * Null until filled, so callers must check it before reading any gift field.
     */
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String bigUrl;
        private String fromUserId;
        private String fromUserImg;
        private String fromUserLevelUrl;
        private String fromUserName;
        private String giftId;
        private String giftName;
        private String playUrl;
        /**
         * The only int here, so a missing value reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int showType;

        public String getBigUrl() {
            return bigUrl;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getFromUserLevelUrl() {
            return fromUserLevelUrl;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public int getShowType() {
            return showType;
        }
    }
}
