/*
 * Serializable description of a PK opponent (user id, nickname, avatar URL) plus a visibility
 * flag. The three string getters return an empty string for null, so a bean built with only
 * setShow(false) can still be read safely.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class rxShowPKHeadBean implements Serializable {

    private String opponentUserId;
    private String opponentNickName;
    private String opponentAvatarUrl;
    /**
     * Defaults to false, so a new bean reads as hidden until setShow(true).
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getOpponentUserId() {
        return opponentUserId == null ? "" : opponentUserId;
    }

    public void setOpponentUserId(String opponentUserId) {
        this.opponentUserId = opponentUserId;
    }

    public String getOpponentNickName() {
        return opponentNickName == null ? "" : opponentNickName;
    }

    public void setOpponentNickName(String opponentNickName) {
        this.opponentNickName = opponentNickName;
    }

    public String getOpponentAvatarUrl() {
        return opponentAvatarUrl == null ? "" : opponentAvatarUrl;
    }

    public void setOpponentAvatarUrl(String opponentAvatarUrl) {
        this.opponentAvatarUrl = opponentAvatarUrl;
    }
}
