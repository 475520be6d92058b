/*
 * Holds the JSON payload of custom chat messages: an int type and a nested DataBean of gift, text,
 * nickname, user id and source strings. ChatLayoutHelper parses message bytes into it, draws any
 * message that has data, and for type 3 picks giftSwft or image for playback. Each @SerializedName
 * key equals its field name, and every DataBean getter turns an absent value into "", so readers
 * never get a null string from DataBean.
 */
package com.peldevel.liveapplication.Activity.chat.helper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomHelloMessage implements Serializable {

    /**
     * Stays null when the JSON has no "data" object; ChatLayoutHelper then skips the message.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * Primitive, so a missing "type" reads as 0 rather than null.
     */
    @SerializedName("type")
    private int type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created and serialized without an outer CustomHelloMessage
     * instance.
     */
    public static class DataBean implements Serializable{

        /**
         * Every field is a string, giftNum included, so numeric values arrive as text and no range
         * is checked here.
         */
        @SerializedName("giftNum")
        private String giftNum;
        @SerializedName("giftName")
        private String giftName;
        @SerializedName("image")
        private String image;
        @SerializedName("link")
        private String link;
        @SerializedName("giftSwft")
        private String giftSwft;
        @SerializedName("text")
        private String text;
        @SerializedName("fromNickName")
        private String fromNickName;
        @SerializedName("toNickName")
        private String toNickName;
        @SerializedName("fromUserId")
        private String fromUserId;
        @SerializedName("toUserId")
        private String toUserId;
        @SerializedName("msgSource")
        private String msgSource;

        /**
         * Returns "" in place of null; the setters still store null, which only these getters
         * hide.
         */
        public String getGiftNum() {
            if(giftNum == null){
                return "";
            }
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getGiftName() {
            if(giftName == null){
                return "";
            }
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getImage() {
            if(image == null){
                return "";
            }
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            if(link == null){
                return "";
            }
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * ChatLayoutHelper treats a non-empty value as the big-animation url and otherwise falls
         * back to getImage.
         */
        public String getGiftSwft() {
            if(giftSwft == null){
                return "";
            }
            return giftSwft;
        }

        public void setGiftSwft(String giftSwft) {
            this.giftSwft = giftSwft;
        }

        public String getText() {
            if(text == null){
                return "";
            }
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFromNickName() {
            if(fromNickName == null){
                return "";
            }
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getToNickName() {
            if(toNickName == null){
                return "";
            }
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getFromUserId() {
            if(fromUserId == null){
                return "";
            }
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getToUserId() {
            if(toUserId == null){
                return "";
            }
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getMsgSource() {
            if(msgSource == null){
                return "";
            }
            return msgSource;
        }

        public void setMsgSource(String msgSource) {
            this.msgSource = msgSource;
        }
    }
}
