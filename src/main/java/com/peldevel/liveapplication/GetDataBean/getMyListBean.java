/*
 * Holds a list of user rows that have profile fields, live fields (isLiving, playStream, roomId,
 * subTitle) and two separate booleans. The profile fields and attention have setters, while the
 * live fields and isAttention are read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMyListBean {
    /**
     * Returned as stored; it is null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String avatarUrl;
        private String distance;
        /**
         * An int with no setter, defaulting to 0 when absent.
         */
        private int isLiving;
        private String level;
        private String nickName;
        /**
         * playStream and roomId have no setters, so they hold only what the object was filled
         * with.
         */
        private String playStream;
        private String roomId;
        /**
         * An int that defaults to 0 and can be set through setSex without any range check.
         */
        private int sex;
        private String subTitle;
        private String userId;
        /**
         * Two distinct flags: isAttention() reads attention, while isIsAttention() reads the
         * isAttention field, so the two getters can disagree.
         */
        private boolean attention;
        private boolean isAttention;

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

        public int getIsLiving() {
            return isLiving;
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

        public String getPlayStream() {
            return playStream;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isAttention() {
            return attention;
        }

        /**
         * Changes only attention; the isAttention field keeps its value, and isIsAttention() is
         * unaffected.
         */
        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public boolean isIsAttention() {
            return isAttention;
        }
    }
}
