package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event for the floating notification banner: the room it points to, its text and the
 * gift icon shown beside it.
 */
public class notificationBean implements Serializable {

    private String roomId;
    private String content;
    private String giftIcon;

    public notificationBean(String roomId, String content, String giftIcon) {
        this.roomId = roomId;
        this.content = content;
        this.giftIcon = giftIcon;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getContent() {
        return content;
    }

    public String getGiftIcon() {
        return giftIcon;
    }
}
