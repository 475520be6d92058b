/*
 * Holds one data object with two int values, checkType and needCheck, and an enterBanana string,
 * all read through getters.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getCheckLiveRoomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The int fields default to 0 when never assigned, so a missing value reads the same as an
         * explicit 0.
         */
        private int checkType;
        private String enterBanana;
        private int needCheck;

        public int getCheckType() {
            return checkType;
        }

        public String getEnterBanana() {
            return enterBanana;
        }

        public int getNeedCheck() {
            return needCheck;
        }
    }
}
