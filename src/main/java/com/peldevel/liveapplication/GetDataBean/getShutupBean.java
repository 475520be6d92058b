/*
 * Wraps one DataBean of an int action code and a content string; action reads 0 when unset, so a
 * zero code looks the same as a missing one.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getShutupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int action;
        private String content;

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }
    }
}
