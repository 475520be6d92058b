/*
 * Holds a list of records, each with amount, date and title strings and an int recharge value.
 * Every record field has a setter, so an entry can be built or edited in code as well as read.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getDealRecondBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String date;
        /**
         * recharge is an int, so it defaults to 0 when unset; amount stays a string and must be
         * parsed before any arithmetic.
         */
        private int recharge;
        private String title;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getRecharge() {
            return recharge;
        }

        public void setRecharge(int recharge) {
            this.recharge = recharge;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
