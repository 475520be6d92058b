/*
 * Carries position, pushStream and userId inside data, read-only through getters.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getJoinBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from position 0.
         */
        private int position;
        private String pushStream;
        private String userId;

        public int getPosition() {
            return position;
        }

        public String getPushStream() {
            return pushStream;
        }

        public String getUserId() {
            return userId;
        }
    }
}
