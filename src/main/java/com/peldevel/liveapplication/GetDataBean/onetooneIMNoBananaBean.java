/*
 * Wraps a msgBody with an int action code and a message string; action reads 0 when absent, the
 * same as a real code 0.
 */
package com.peldevel.liveapplication.GetDataBean;

public class onetooneIMNoBananaBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private int action;
        private String message;

        public int getAction() {
            return action;
        }

        public String getMessage() {
            return message;
        }
    }
}
