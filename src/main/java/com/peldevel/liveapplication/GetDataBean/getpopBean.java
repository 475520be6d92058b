/*
 * Wraps one DataBean of five strings: the sender's avatar and nickname and a gift's id, name and
 * icon. Because giftId is a string, compare it with equals, not ==.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getpopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String giftIcon;
        private String giftId;
        private String giftName;
        private String nickName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
