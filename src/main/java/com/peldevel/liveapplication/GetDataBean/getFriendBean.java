/*
 * Holds a list of posted-content entries: author fields (age, avatar, level, nick name, sex,
 * signature, user id), the content text and its id, an image list and one image size, comment and
 * praise counts, and int flags for attention, praise and self. Every DataBean field has a getter
 * and a setter, so an entry can be changed in place, for example raising praiseNum from 4 to 5
 * with setPraiseNum(getPraiseNum() + 1), without rebuilding the list. ImageInfoBean, by contrast,
 * is read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getFriendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String avatarUrl;
        /**
         * commentNum is a string while praiseNum is an int, so praiseNum can change by arithmetic
         * but commentNum only by replacing its text.
         */
        private String commentNum;
        private String content;
        private int contentId;
        private String distance;
        /**
         * Separate from imageList: imageInfo holds one width and height pair, not one per image in
         * the list.
         */
        private ImageInfoBean imageInfo;
        /**
         * Null when unset; an empty list and a missing list are different values, so callers must
         * handle both.
         */
        private List<String> imageList;
        /**
         * isAttention, isPraise and isSelf are ints defaulting to 0 when unset; this class gives
         * no meaning to their values.
         */
        private int isAttention;
        private int isPraise;
        private int isSelf;
        private String level;
        private String nickName;
        private int praiseNum;
        private String publishTime;
        private int sex;
        private String signature;
        private String typeCn;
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

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        /**
         * Replaces the reference; the old ImageInfoBean is not copied or merged.
         */
        public void setImageInfo(ImageInfoBean imageInfo) {
            this.imageInfo = imageInfo;
        }

        public List<String> getImageList() {
            return imageList;
        }

        /**
         * Stores the passed list itself, not a copy, so later changes to that list show through
         * this entry.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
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

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Only getters, so width and height stay 0 unless filled from outside; int arithmetic such
         * as imageHeight / imageWidth with a width of 0 throws ArithmeticException.
         */
        public static class ImageInfoBean {
            private int imageHeight;
            private int imageWidth;

            public int getImageHeight() {
                return imageHeight;
            }

            public int getImageWidth() {
                return imageWidth;
            }
        }
    }
}
