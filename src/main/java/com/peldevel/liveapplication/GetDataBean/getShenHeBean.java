/*
 * Holds a list of DataBean entries, each pairing an int meetingId with a playUrl and a userId; all
 * are read-only through getters and default to null or 0.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getShenHeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int meetingId;
        private String playUrl;
        private String userId;

        public int getMeetingId() {
            return meetingId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getUserId() {
            return userId;
        }
    }
}
