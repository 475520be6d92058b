/*
 * Holds a list of DataBean records, each naming a sender and a receiver by user id and nickname,
 * plus a gift's icon, name and count and a time. Every field is a string, giftNum and time
 * included, so any arithmetic or ordering needs parsing by the caller.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getTVBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fromNickName;
        private String fromUserId;
        private String giftIcon;
        private String giftName;
        private String giftNum;
        /**
         * Kept as raw text, so sorting on it compares characters, not points in time.
         */
        private String time;
        private String toNickName;
        private String toUserId;

        public String getFromNickName() {
            return fromNickName;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public String getTime() {
            return time;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getToUserId() {
            return toUserId;
        }
    }
}
