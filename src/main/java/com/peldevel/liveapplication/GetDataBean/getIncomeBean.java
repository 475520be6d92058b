/*
 * Holds a list of gift rows, each with icon, name and count as Strings that callers may also
 * overwrite through setters.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getIncomeBean {
    /**
     * The stored list itself is returned, not a copy; it is null when never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String giftIcon;
        private String giftName;
        /**
         * A String, so a count needs parsing before any arithmetic.
         */
        private String giftNumber;

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftNumber() {
            return giftNumber;
        }

        public void setGiftNumber(String giftNumber) {
            this.giftNumber = giftNumber;
        }
    }
}
