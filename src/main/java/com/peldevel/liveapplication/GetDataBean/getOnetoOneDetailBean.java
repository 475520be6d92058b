/*
 * Holds one data object of text fields plus one int, read through getters only. Every
 * numeric-looking value except sex, such as age and distance, is kept as a String, so callers must
 * parse it themselves.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getOnetoOneDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String constellation;
        private String coverImageUrl;
        private String coverVideoUrl;
        private String distance;
        private String nickName;
        /**
         * Defaults to 0 when absent, so a 0 here cannot tell a missing value from one sent as 0.
         */
        private int sex;

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getCoverVideoUrl() {
            return coverVideoUrl;
        }

        public String getDistance() {
            return distance;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }
    }
}
