package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Serializable user record: id, nickname, avatar fields and two int status values. Unlike most of
 * the other beans, its String getters return fields as stored, so callers must handle null.
 */
public class lookUserBean implements Serializable {

    private String userId;
    private String liwu;
    private String nickName;
    /**
     * avatar is a double and avatarUrl a String; they are separate fields and neither is derived
     * from the other.
     */
    private double avatar;
    private String avatarUrl;
    private String rangeUrl;
    /**
     * Both isPayed and isSevenActive are ints that default to 0 when never set.
     */
    private int isPayed;
    private int isSevenActive;

    public int getIsSevenActive() {
        return isSevenActive;
    }

    public void setIsSevenActive(int sevenActive) {
        isSevenActive = sevenActive;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(int payed) {
        isPayed = payed;
    }

    public String getRangeUrl() {
        return rangeUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getAvatar() {
        return avatar;
    }

    public void setAvatar(double avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLiwu() {
        return liwu;
    }

    public void setLiwu(String liwu) {
        this.liwu = liwu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
