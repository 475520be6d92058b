/*
 * Holds a list of user rows with age, avatarUrl, distance, level, nickName, sex and userId, each
 * settable with no validation.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMyinteractBean {
    /**
     * getData returns this list object itself; it is null until filled, so callers must check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * age and level are Strings, so numeric comparisons need parsing; comparing "10" and "9"
         * as text puts "10" first.
         */
        private String age;
        private String avatarUrl;
        private String distance;
        private String level;
        private String nickName;
        /**
         * An int that defaults to 0; setSex accepts any value.
         */
        private int sex;
        private String userId;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Stores the argument as given; null or empty ids are not rejected.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
