/*
 * Wraps one amount inside msgBody, kept as a String, so any numeric use needs parsing by the
 * caller.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getImGiftMessageSecondBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
