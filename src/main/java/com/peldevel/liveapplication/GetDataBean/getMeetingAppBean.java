/*
 * Holds one record of user and money fields, plus an appraiseList of Strings and a nested recharge
 * section, all read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMeetingAppBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String anchorUserId;
        private List<String> appraiseList;
        private String avatarUrl;
        /**
         * duration, income and minutes are Strings, so any arithmetic between them needs parsing
         * first, and nothing here keeps them consistent.
         */
        private String duration;
        private String income;
        private String minutes;
        /**
         * A String rather than a boolean or int, so callers must compare text to decide on it.
         */
        private String needRecharge;
        private String nickName;
        private RechargeBean recharge;
        private String userType;

        public String getAnchorUserId() {
            return anchorUserId;
        }

        public List<String> getAppraiseList() {
            return appraiseList;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDuration() {
            return duration;
        }

        public String getIncome() {
            return income;
        }

        public String getMinutes() {
            return minutes;
        }

        public String getNeedRecharge() {
            return needRecharge;
        }

        public String getNickName() {
            return nickName;
        }

        public RechargeBean getRecharge() {
            return recharge;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * irmb and number are ints that default to 0, while rmb is a String that defaults to null;
         * no link between irmb and rmb exists in this code.
         */
        public static class RechargeBean {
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
