/*
 * Holds one status as a float; a stored 1 reads back as 1.0f and compares equal to the int 1.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getLiveStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private float status;

        public float getStatus() {
            return status;
        }
    }
}
