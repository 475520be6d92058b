// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one user's conversation with another user or a group:
// its messages, unread count and last message.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final int type;
    final String userID;
    final String groupID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(int type, String userID, String groupID) {
        this.type = type;
        this.userID = userID;
        this.groupID = groupID;
    }

    static String idOf(int type, String id) {
        return (type == V2TIM_GROUP ? "group_" : "c2c_") + id;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The other user's nickname (or id when none is set); the group id for a group. */
    public String getShowName() {
        if (type == V2TIM_GROUP) {
            String name = V2TIMManager.groupName(groupID);
            return name == null || name.isEmpty() ? groupID : name;
        }
        String nick = V2TIMManager.profile(userID).getNickName();
        return nick == null || nick.isEmpty() ? userID : nick;
    }

    public String getFaceUrl() {
        return type == V2TIM_GROUP ? "" : V2TIMManager.profile(userID).getFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    List<V2TIMMessage> copyOfMessages() {
        return new ArrayList<>(messages);
    }
}
