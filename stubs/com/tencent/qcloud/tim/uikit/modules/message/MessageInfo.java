// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.message.MessageInfo, a chat message as the chat UI shows
// it, over its IM message. read starts as the IM message's read state; the app also uses it as a one-shot flag.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;
    private boolean read;

    MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        this.read = timMessage.isRead();
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isGroup() {
        return timMessage.getGroupID() != null;
    }

    public boolean isSelf() {
        return timMessage.getSender() == null || timMessage.isSelf();
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
