/*
 * Holds a data object with a list of entries, each with giftIcon, giftId, giftName, giftswft,
 * number and price strings, read through getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String giftIcon;
            private String giftId;
            private String giftName;
            private String giftswft;
            /**
             * number and price are strings, so a total such as price "10" times number "3" needs
             * both parsed to ints first to get 30; a null or non-numeric value makes
             * Integer.parseInt throw.
             */
            private String number;
            private String price;

            public String getGiftIcon() {
                return giftIcon;
            }

            public String getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftswft() {
                return giftswft;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
