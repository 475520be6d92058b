/*
 * Wraps one DataBean of an int goodId, a price and a discounted price as strings, and five
 * numbered text lines, text1 to text5. Nothing here compares or computes the prices, so any
 * discount math falls to the caller and needs both strings parsed.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getVipMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String discountPrice;
        private int goodId;
        private String price;
        private String text1;
        private String text2;
        private String text3;
        private String text4;
        private String text5;

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getGoodId() {
            return goodId;
        }

        public String getPrice() {
            return price;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }

        public String getText4() {
            return text4;
        }

        public String getText5() {
            return text5;
        }
    }
}
