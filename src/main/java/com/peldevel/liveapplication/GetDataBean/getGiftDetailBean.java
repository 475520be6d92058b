/*
 * Holds one data object with two strings, giftIcon and giftswft, both read-only here and null when
 * not supplied.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getGiftDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String giftIcon;
        private String giftswft;

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftswft() {
            return giftswft;
        }
    }
}
