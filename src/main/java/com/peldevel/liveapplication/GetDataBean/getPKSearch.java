/*
 * Holds a response whose data is a list of entries, each with text fields and two double flags,
 * all read through getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getPKSearch {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        /**
         * isLiving and isPking are doubles here, while getPKListBean holds fields of the same
         * names as ints. Absent values read as 0.0.
         */
        private double isLiving;
        private double isPking;
        private String nickName;
        private String userId;
        private String watcherNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public double getIsLiving() {
            return isLiving;
        }

        public double getIsPking() {
            return isPking;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public String getWatcherNum() {
            return watcherNum;
        }
    }
}
