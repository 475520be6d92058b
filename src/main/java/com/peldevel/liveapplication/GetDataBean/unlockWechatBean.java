/*
 * Wraps one DataBean of five strings: a title and subtitle, a gift id and icon, and a wechat
 * value. No getter checks or hides any field; each returns exactly what was stored.
 */
package com.peldevel.liveapplication.GetDataBean;

public class unlockWechatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String giftIcon;
        private String giftId;
        private String subTitle;
        private String title;
        private String wechat;

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
