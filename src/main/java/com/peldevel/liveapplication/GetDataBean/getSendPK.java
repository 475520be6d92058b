/*
 * Wraps one DataBean carrying an int pkId, a roomToken and a userId; with getters only, an
 * unfilled pkId reads 0, which cannot be told apart from a real 0.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getSendPK {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pkId;
        private String roomToken;
        private String userId;

        public int getPkId() {
            return pkId;
        }

        public String getRoomToken() {
            return roomToken;
        }

        public String getUserId() {
            return userId;
        }
    }
}
