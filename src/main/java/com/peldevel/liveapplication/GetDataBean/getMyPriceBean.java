/*
 * Holds price settings: maxPrice as an int, and price, privateChatPrice, myLevel and picUrl as
 * Strings, all read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getMyPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * maxPrice is an int but price is a String, so comparing them needs parsing; nothing here
         * checks price against maxPrice.
         */
        private int maxPrice;
        private String myLevel;
        private String picUrl;
        private String price;
        private String privateChatPrice;

        public int getMaxPrice() {
            return maxPrice;
        }

        public String getMyLevel() {
            return myLevel;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getPrivateChatPrice() {
            return privateChatPrice;
        }
    }
}
