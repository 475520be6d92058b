/*
 * Holds a msgBody payload of two ints, action and pkId, each reading as 0 when absent.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getPKChangeBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private int action;
        private int pkId;

        public int getAction() {
            return action;
        }

        public int getPkId() {
            return pkId;
        }
    }
}
