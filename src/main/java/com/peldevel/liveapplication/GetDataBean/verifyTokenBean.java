/*
 * Wraps one DataBean holding a single token string, null until filled.
 */
package com.peldevel.liveapplication.GetDataBean;

public class verifyTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
