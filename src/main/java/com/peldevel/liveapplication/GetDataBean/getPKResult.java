/*
 * Holds a msgBody payload of an int action, a message and a double pkId.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getPKResult {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private int action;
        private String message;
        /**
         * As a double, pkId must be converted before it is compared with the int pkId of other
         * payloads.
         */
        private double pkId;

        public int getAction() {
            return action;
        }

        public String getMessage() {
            return message;
        }

        public double getPkId() {
            return pkId;
        }
    }
}
