package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Serializable record for one candidate in a PK list: avatar, nickname, attentions, PK state, play
 * stream, friendship and user id. It has only the implicit constructor, so strings start as null,
 * isPking as 0 and isFriends as false until they are set. isPking is an int, while the search bean
 * stores the same idea as a double.
 */
public class getPKItem implements Serializable{
    private String avatarUrl;
    private String nickName;
    private String attentions;

    private int isPking;
    private String playStream;
    private boolean isFriends;

    private String userId;
    /**
     * The accessor pair is named isFriends and setFriends, so under JavaBean naming the property
     * is friends, not isFriends.
     */
    public boolean isFriends() {
        return isFriends;
    }

    public void setFriends(boolean friends) {
        isFriends = friends;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAttentions() {
        return attentions;
    }

    public void setAttentions(String attentions) {
        this.attentions = attentions;
    }

    public int getIsPking() {
        return isPking;
    }

    public void setIsPking(int isPking) {
        this.isPking = isPking;
    }

    public String getPlayStream() {
        return playStream;
    }

    public void setPlayStream(String playStream) {
        this.playStream = playStream;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
