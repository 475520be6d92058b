/*
 * Wraps one DataBean whose single int eventType reads 0 when not supplied.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getZhiboPlayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int eventType;

        public int getEventType() {
            return eventType;
        }
    }
}
