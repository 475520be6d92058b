/*
 * Wraps a single text message inside msgBody; nothing in this class ever assigns either field.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getIMStreamingCatchBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
