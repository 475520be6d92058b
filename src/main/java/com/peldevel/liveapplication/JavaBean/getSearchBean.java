package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the user lists (search results, follows, footprints, audience): filled from the
 * server's list beans, then bound by the list adapters. attention is flipped in place after a
 * follow/unfollow succeeds.
 */
public class getSearchBean implements Serializable {

    private String userId;
    private String nickName;
    private String avatarUrl;
    private String subTitle;
    /**
     * Gift total shown in the audience list.
     */
    private String liwu;
    private String roomId;
    private String playStream;
    private List<String> label;
    private boolean attention;
    private boolean living;
    /**
     * true for sex 1 on the server.
     */
    private boolean sex;
    /**
     * true when the user is an anchor.
     */
    private boolean zhubo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLiwu() {
        return liwu;
    }

    public void setLiwu(String liwu) {
        this.liwu = liwu;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlayStream() {
        return playStream;
    }

    public void setPlayStream(String playStream) {
        this.playStream = playStream;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public void setZhubo(boolean zhubo) {
        this.zhubo = zhubo;
    }
}
