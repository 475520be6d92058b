/*
 * Holds one data object with two int values, each read through a getter and 0 when absent.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getPayTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int aliPay;
        private int wxPay;

        public int getAliPay() {
            return aliPay;
        }

        public int getWxPay() {
            return wxPay;
        }
    }
}
