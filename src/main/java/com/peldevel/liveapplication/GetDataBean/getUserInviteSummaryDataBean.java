/*
 * Wraps one DataBean of four summary values, counts and amounts for invites and anchors. All four
 * are strings, so a caller that adds or compares them must parse them first and handle null.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getUserInviteSummaryDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String anchorIncomeAmount;
        private String anchorNumber;
        private String inviteIncomeAmount;
        private String inviteNumber;

        public String getAnchorIncomeAmount() {
            return anchorIncomeAmount;
        }

        public String getAnchorNumber() {
            return anchorNumber;
        }

        public String getInviteIncomeAmount() {
            return inviteIncomeAmount;
        }

        public String getInviteNumber() {
            return inviteNumber;
        }
    }
}
