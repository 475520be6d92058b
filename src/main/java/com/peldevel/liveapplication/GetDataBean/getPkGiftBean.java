/*
 * Holds one data object with a list of GiftBean entries and a long timestamp, read through getters
 * only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getPkGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftBean> gift;
        /**
         * Being a long, the timestamp keeps values beyond int range whole, and reads as 0 when
         * absent.
         */
        private long timestamp;

        public List<GiftBean> getGift() {
            return gift;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public static class GiftBean {
            private int giftNum;
            /**
             * giftNumW is a separate String beside the int giftNum, and nothing here links the
             * two.
             */
            private String giftNumW;
            private String roomId;

            public int getGiftNum() {
                return giftNum;
            }

            public String getGiftNumW() {
                return giftNumW;
            }

            public String getRoomId() {
                return roomId;
            }
        }
    }
}
