/*
 * Holds a list of user entries with age, avatarUrl, levelUrl, nickName, sex and userId, all
 * strings, each with a getter and setter so entries can be built or edited in code. sex is text
 * here, not an int as in getFankaBean, so comparisons against it are string comparisons.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getFriendListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String avatarUrl;
        private String levelUrl;
        private String nickName;
        private String sex;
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

        public String getLevelUrl() {
            return levelUrl;
        }

        public void setLevelUrl(String levelUrl) {
            this.levelUrl = levelUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        /**
         * The setter accepts any string, including null; nothing here checks the value.
         */
        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
