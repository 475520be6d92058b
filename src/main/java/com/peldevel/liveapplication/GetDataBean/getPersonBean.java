/*
 * Holds one data object of mostly String fields, plus two ints and a list of picture URL strings,
 * all read through getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getPersonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        /**
         * The birthday is kept as text and not parsed here, so any date handling happens in
         * callers.
         */
        private String birthday;
        private String city;
        /**
         * height and weight are Strings, not numbers, so parse them before any arithmetic.
         */
        private String height;
        /**
         * isCertification is an int here, whereas getOnetoOneItemBean holds the same name as a
         * String.
         */
        private int isCertification;
        private String job;
        private String marriage;
        private String nickName;
        /**
         * Null when absent, and holds URL strings, not image objects.
         */
        private List<String> picUrls;
        private int sex;
        private String signature;
        private String weight;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public int getIsCertification() {
            return isCertification;
        }

        public String getJob() {
            return job;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getWeight() {
            return weight;
        }
    }
}
