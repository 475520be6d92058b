/*
 * Response shape for an income summary. data holds totals for anchor, consumption and own income
 * plus online and registered counts, and a list with one row per user giving that user's call,
 * gift and total income. Every amount is kept as the received text, so it has to be parsed before
 * any arithmetic. Getters only; a Gson-style parser fills it by field name.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class anchorIncomeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A JSON number such as 100 in any of these String fields is read as the text "100".
         */
        private String anchorIncomeAmount;
        private String consumeAmount;
        private String incomeAmount;
        /**
         * list is null, not empty, when the key is missing, so a caller iterating it has to test
         * for null first.
         */
        private List<ListBean> list;
        private String myIncomeAmount;
        private String onlineNumber;
        private String registerNumber;

        public String getAnchorIncomeAmount() {
            return anchorIncomeAmount;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMyIncomeAmount() {
            return myIncomeAmount;
        }

        public String getOnlineNumber() {
            return onlineNumber;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        /**
         * One element of list; each field mirrors a key of the array element.
         */
        public static class ListBean {
            private String avatarUrl;
            private String callIncome;
            private String callTime;
            private String consumeAmount;
            private String giftIncome;
            private String incomeAmount;
            private String nickName;
            private String registerTime;
            private String totalIncome;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCallIncome() {
                return callIncome;
            }

            public String getCallTime() {
                return callTime;
            }

            public String getConsumeAmount() {
                return consumeAmount;
            }

            public String getGiftIncome() {
                return giftIncome;
            }

            public String getIncomeAmount() {
                return incomeAmount;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public String getTotalIncome() {
                return totalIncome;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
