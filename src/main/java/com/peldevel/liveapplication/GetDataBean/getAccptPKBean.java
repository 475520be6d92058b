/*
 * Response shape whose data holds an accept flag, a pkId and a roomToken, filled by field name.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getAccptPKBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int accept;
        /**
         * pkId is a double, so an id of 12 reads as 12.0 and concatenates as "12.0".
         */
        private double pkId;
        private String roomToken;

        public int getAccept() {
            return accept;
        }

        public double getPkId() {
            return pkId;
        }

        public String getRoomToken() {
            return roomToken;
        }
    }
}
