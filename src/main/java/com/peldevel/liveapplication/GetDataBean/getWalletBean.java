/*
 * Wraps one DataBean with a balance string, an int isShow flag, VIP content and link strings, and
 * a list of ListBean options. Each option has two ints, irmb and number, and a string rmb; the
 * class keeps these side by side and does not check that they agree.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getWalletBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private int isShow;
        private List<ListBean> list;
        private String vipContent;
        private String vipUrl;

        public String getBalance() {
            return balance;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getVipContent() {
            return vipContent;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public static class ListBean {
            private int irmb;
            private int number;
            private String rmb;

            public int getIrmb() {
                return irmb;
            }

            public int getNumber() {
                return number;
            }

            public String getRmb() {
                return rmb;
            }
        }
    }
}
