package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Serializable search result for a user: avatar, nickname, PK state, user id, watcher count and
 * live status. isPking and isLiving are doubles and start at 0.0, and watcherNum is kept as a
 * string, so it is not a number that can be compared directly.
 */
public class getPKSearchJavaBean implements Serializable {
    private String avatarUrl;
    private String nickName;
    private double isPking;
    private String userId;
    private String watcherNum;
    private double isLiving;//是否直播
    public String getWatcherNum() {
        return watcherNum;
    }

    public void setWatcherNum(String watcherNum) {
        this.watcherNum = watcherNum;
    }

    /**
     * Returns the raw double, so a caller that treats it as a flag must compare it as a double,
     * for example 1.0 rather than 1.
     */
    public double getIsLiving() {
        return isLiving;
    }

    public void setIsLiving(double isLiving) {
        this.isLiving = isLiving;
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

    public double getIsPking() {
        return isPking;
    }

    public void setIsPking(double isPking) {
        this.isPking = isPking;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
