// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.chat.base.ChatInfo, which chat to open: type 1 one-to-one
// (V2TIMConversation.V2TIM_C2C) or 2 group (V2TIM_GROUP), the other user's or the group's id, and the name shown.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
