/*
 * Serializable carrier for a streaming-layout change: a layout code, room token, pk id, live id
 * and close-room code, all set together in the constructor. The two string getters turn null into
 * an empty string, so readers need no null checks.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

//更改主播布局
public class changeStreamingLayout implements Serializable {

    private int isChangeLayout;
    private String roomToken;
    /**
     * A double here, while changeChatLayout stores pkId as an int, so moving a value from this
     * bean into that one needs an explicit cast.
     */
    private double pkId;
    private String liveId;
    /**
     * An int code, not a boolean; its meaning rests with whoever builds the bean.
     */
    private int isCloseRoom;

    public changeStreamingLayout(int isChangeLayout, String roomToken, double pkId, String liveId, int isCloseRoom){
        this.isChangeLayout = isChangeLayout;
        this.roomToken = roomToken;
        this.pkId = pkId;
        this.liveId = liveId;
        this.isCloseRoom = isCloseRoom;
    }

    public int getIsChangeLayout() {
        return isChangeLayout;
    }

    public void setIsChangeLayout(int isChangeLayout) {
        this.isChangeLayout = isChangeLayout;
    }

    public String getRoomToken() {
        // Returns an empty string for a null token, as getLiveId does for the live id.
        return roomToken == null ? "" : roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public double getPkId() {
        return pkId;
    }

    public void setPkId(double pkId) {
        this.pkId = pkId;
    }

    public String getLiveId() {
        return liveId == null ? "" : liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getIsCloseRoom() {
        return isCloseRoom;
    }

    public void setIsCloseRoom(int isCloseRoom) {
        this.isCloseRoom = isCloseRoom;
    }
}
