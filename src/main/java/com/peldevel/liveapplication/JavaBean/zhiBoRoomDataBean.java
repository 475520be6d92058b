/*
 * Holds one live room's data as a plain serializable value object. Each private field is read and
 * written only through its own getter and setter, with no validation or derived values. Because it
 * implements Serializable, an instance can be handed whole between components. The only accessor
 * with logic is getAnchorList, which substitutes an empty list for a null field.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class zhiBoRoomDataBean implements Serializable {

private boolean userType;
/**
 * These String fields stay null until their setters run, and the getters return them unchanged, so
 * callers must handle null.
 */
private String userId,roomId,pushStream,playStream,chatRoomId,avatarUrl,fans,signature,nickName;
private List<String>anchorList;
/**
 * Unset int and boolean fields default to 0 and false, so a value that was never set reads the
 * same as an explicit zero or false.
 */
private int isHot,liveStatus,roomType;
private String liveTagUrl;
/**
 * Stored as double; the setter and getter pass the value straight through, with no rounding or
 * range check.
 */
private double avatar,liveId;
private boolean isLiving,sex;
private double order;

    public List<String> getAnchorList() {
        // A null field yields a fresh empty ArrayList that is not stored, so elements added to
        // that returned list are lost; call setAnchorList to keep them.
        if (anchorList==null){
            return new ArrayList<>();
        }
        return anchorList;
    }

    public void setAnchorList(List<String> anchorList) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAnchorList.
        this.anchorList = anchorList;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getLiveTagUrl() {
        return liveTagUrl;
    }

    public void setLiveTagUrl(String liveTagUrl) {
        this.liveTagUrl = liveTagUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPushStream() {
        return pushStream;
    }

    public void setPushStream(String pushStream) {
        this.pushStream = pushStream;
    }

    public String getPlayStream() {
        return playStream;
    }

    public void setPlayStream(String playStream) {
        this.playStream = playStream;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public double getAvatar() {
        return avatar;
    }

    public void setAvatar(double avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isUserType() {
        return userType;
    }

    public void setUserType(boolean userType) {
        this.userType = userType;
    }

    public boolean isIsLiving() {
        return isLiving;
    }

    public void setIsLiving(boolean living) {
        isLiving = living;
    }

    public double getOrder() {
        return order;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public double getLiveId() {
        return liveId;
    }

    public void setLiveId(double liveId) {
        this.liveId = liveId;
    }
}
