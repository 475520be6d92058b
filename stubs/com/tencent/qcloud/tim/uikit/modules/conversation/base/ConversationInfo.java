// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.conversation.base.ConversationInfo, one row of the
// conversation list: the other user or group, its title and avatar, pinned or not, unread count, last message.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ConversationInfo {
    private String id;
    private String title;
    private String iconUrl;
    private boolean group;
    private boolean top;
    private int unRead;
    private V2TIMMessage lastMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Seconds since the epoch; 0 with no message. */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getTimestamp();
    }
}
