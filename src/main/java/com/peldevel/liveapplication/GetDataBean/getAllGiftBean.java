/*
 * Response shape for a gift list: data holds total and list, and each row gives a gift's icon,
 * name, count and price as text. ListBean has setters, unlike the other beans here, so its rows
 * can also be built or edited in code after parsing.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getAllGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * null when the key is missing, so it has to be tested before use.
         */
        private List<ListBean> list;
        /**
         * total is text; a JSON number arrives as its digits.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Each row maps an object in the list array by its giftIcon, giftName, giftNumber and
         * giftPrice keys.
         */
        public static class ListBean {
            private String giftIcon;
            private String giftName;
            private String giftNumber;
            private String giftPrice;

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

            public String getGiftPrice() {
                return giftPrice;
            }

            public void setGiftPrice(String giftPrice) {
                this.giftPrice = giftPrice;
            }
        }
    }
}
