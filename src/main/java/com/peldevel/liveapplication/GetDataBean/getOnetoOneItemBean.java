/*
 * Holds a response whose data is a list of entries, each with seventeen String fields that have
 * both getters and setters, so outside code can change an entry after it is filled. Every field is
 * a String, including flag-like ones such as isAttention, isBanner and isCertification and numbers
 * such as age, height and price, so tests on them must be string comparisons, not numeric or
 * boolean ones. An absent field reads as null.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getOnetoOneItemBean {
    /**
     * Null when no list was filled in, so code that iterates it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries can be changed through their setters, and the list holds the entry objects
     * themselves, so a change made through one reference shows through every other reference to
     * the same entry.
     */
    public static class DataBean {
        private String age;
        private String avatarUrl;
        private String city;
        private String connectRate;
        private String distance;
        /**
         * hasSayHello is a String, not a boolean, so test it with equals, because == only compares
         * references.
         */
        private String hasSayHello;
        private String height;
        private String isAttention;
        private String isBanner;
        private String isCertification;
        private String job;
        private String nickName;
        private String onlineStatus;
        /**
         * price is a String, so converting it with Integer.parseInt or similar throws
         * NumberFormatException on null or non-numeric text, and the conversion needs a guard.
         */
        private String price;
        private String roomId;
        private String signature;
        private String userId;

        public String getAge() {
            return age;
        }

        /**
         * Each setter here stores the given value as-is, with no null or format check.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConnectRate() {
            return connectRate;
        }

        public void setConnectRate(String connectRate) {
            this.connectRate = connectRate;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHasSayHello() {
            return hasSayHello;
        }

        public void setHasSayHello(String hasSayHello) {
            this.hasSayHello = hasSayHello;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getIsBanner() {
            return isBanner;
        }

        public void setIsBanner(String isBanner) {
            this.isBanner = isBanner;
        }

        public String getIsCertification() {
            return isCertification;
        }

        public void setIsCertification(String isCertification) {
            this.isCertification = isCertification;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
