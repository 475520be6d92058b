/*
 * Carries login results: a token String and the int flags isNew, isVip and vipSwitch, all
 * read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getLoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isNew;
        private int isVip;
        /**
         * Stored as a double, unlike the int sex in other beans; casting 1.0 with (int) gives 1,
         * and an absent value reads as 0.0.
         */
        private double sex;
        private String token;
        private int vipSwitch;

        public int getIsNew() {
            return isNew;
        }

        public int getIsVip() {
            return isVip;
        }

        public double getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public int getVipSwitch() {
            return vipSwitch;
        }
    }
}
