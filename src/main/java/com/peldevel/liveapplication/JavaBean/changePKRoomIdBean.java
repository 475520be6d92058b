/*
 * Serializable carrier for a room id and a show-back flag, with constructors for either value
 * alone or both.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class changePKRoomIdBean implements Serializable {

    private String roomId;
    private boolean isShowBack;

    public boolean isShowBack() {
        return isShowBack;
    }

    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }

    /**
     * Leaves isShowBack false.
     */
    public changePKRoomIdBean(String roomId){
        this.roomId = roomId;
    }

    /**
     * Leaves roomId null, which getRoomId reports as an empty string.
     */
    public changePKRoomIdBean(boolean showBack){
        this.isShowBack = showBack;
    }

    public changePKRoomIdBean(String roomId ,boolean showBack){
        this.roomId = roomId;
        this.isShowBack = showBack;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
