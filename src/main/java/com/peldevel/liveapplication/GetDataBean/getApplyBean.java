/*
 * Wraps a body object whose single value, applyNum, is kept as a string and reached through
 * getMsgBody().
 */
package com.peldevel.liveapplication.GetDataBean;

public class getApplyBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String applyNum;

        public String getApplyNum() {
            return applyNum;
        }
    }
}
