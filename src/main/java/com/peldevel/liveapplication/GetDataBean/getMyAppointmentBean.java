/*
 * Holds a list of records. Each DataBean is a mutable set of profile fields (userId, nickName,
 * avatarUrl, age, level, levelUrl, distance), meeting fields (meetingId, meetingDate,
 * meetingStartTime, meetingDuration, meetingType, meetingStatus, meetingStatusCn) and the fees
 * giftFee and meetingFee. Every field has a getter and a setter, and none of them validates its
 * input.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMyAppointmentBean {
    /**
     * The exact list object is returned; it is null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String avatarUrl;
        /**
         * Kept as text, so sorting by distance compares strings: "10" sorts before "9".
         */
        private String distance;
        /**
         * Both fees are Strings, so summing giftFee and meetingFee needs parsing; joining "5" and
         * "3" as Strings gives "53", not 8.
         */
        private String giftFee;
        private String level;
        private String levelUrl;
        /**
         * Date, start time and duration are kept as separate raw Strings; no parsing or combining
         * happens in this class.
         */
        private String meetingDate;
        private String meetingDuration;
        private String meetingFee;
        /**
         * A String here, while getLookListBean uses an int meetingId, so matching across the two
         * needs conversion.
         */
        private String meetingId;
        private String meetingStartTime;
        /**
         * meetingStatus is an int and meetingStatusCn is a separate String; updating one leaves
         * the other as it was.
         */
        private int meetingStatus;
        private String meetingStatusCn;
        private String meetingType;
        private String nickName;
        /**
         * An int that defaults to 0, with no range check in setOnline.
         */
        private int online;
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

        public String getGiftFee() {
            return giftFee;
        }

        public void setGiftFee(String giftFee) {
            this.giftFee = giftFee;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelUrl() {
            return levelUrl;
        }

        public void setLevelUrl(String levelUrl) {
            this.levelUrl = levelUrl;
        }

        public String getMeetingDate() {
            return meetingDate;
        }

        public void setMeetingDate(String meetingDate) {
            this.meetingDate = meetingDate;
        }

        public String getMeetingDuration() {
            return meetingDuration;
        }

        public void setMeetingDuration(String meetingDuration) {
            this.meetingDuration = meetingDuration;
        }

        public String getMeetingFee() {
            return meetingFee;
        }

        public void setMeetingFee(String meetingFee) {
            this.meetingFee = meetingFee;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
        }

        public String getMeetingStartTime() {
            return meetingStartTime;
        }

        public void setMeetingStartTime(String meetingStartTime) {
            this.meetingStartTime = meetingStartTime;
        }

        public int getMeetingStatus() {
            return meetingStatus;
        }

        /**
         * Accepts any int; no check against known status values happens here.
         */
        public void setMeetingStatus(int meetingStatus) {
            this.meetingStatus = meetingStatus;
        }

        public String getMeetingStatusCn() {
            return meetingStatusCn;
        }

        /**
         * Independent of setMeetingStatus; nothing keeps the two in step.
         */
        public void setMeetingStatusCn(String meetingStatusCn) {
            this.meetingStatusCn = meetingStatusCn;
        }

        public String getMeetingType() {
            return meetingType;
        }

        public void setMeetingType(String meetingType) {
            this.meetingType = meetingType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
