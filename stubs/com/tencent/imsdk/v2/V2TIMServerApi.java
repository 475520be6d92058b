// Stand-in for the IM server's REST interface, which the app's backend (not the app) uses to set profiles and
// group members and to send messages and group notifications. With the IM kept in the app's process, the backend
// stand-in or a test calls these in the same process; each call reaches the app's listeners as the server's
// would. Not part of the client SDK.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class V2TIMServerApi {

    private V2TIMServerApi() {
    }

    /** Sets a user's nickname, avatar and custom profile fields (e.g. Level, Icon, UserId, Range). */
    public static void setUserProfile(String userID, String nickName, String faceUrl, Map<String, String> customInfo) {
        synchronized (V2TIMManager.class) {
            V2TIMUserFullInfo info = V2TIMManager.profile(userID);
            if (nickName != null) info.nickName = nickName;
            if (faceUrl != null) info.faceUrl = faceUrl;
            if (customInfo != null) {
                for (Map.Entry<String, String> e : customInfo.entrySet()) {
                    info.customInfo.put(e.getKey(), e.getValue().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    public static void setGroupName(String groupID, String name) {
        V2TIMManager.setGroupName(groupID, name);
    }

    public static void addGroupMember(String groupID, String userID) {
        V2TIMManager.memberEnter(groupID, userID);
    }

    public static void deleteGroupMember(String groupID, String userID) {
        V2TIMManager.memberLeave(groupID, userID);
    }

    public static void sendC2CTextMessage(String fromUserID, String toUserID, String text) {
        V2TIMManager.deliver(V2TIMManager.getMessageManager().createTextMessage(text), fromUserID, toUserID, null);
    }

    public static void sendC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        V2TIMManager.deliver(V2TIMManager.getMessageManager().createCustomMessage(data), fromUserID, toUserID, null);
    }

    public static void sendGroupTextMessage(String fromUserID, String groupID, String text) {
        V2TIMManager.deliver(V2TIMManager.getMessageManager().createTextMessage(text), fromUserID, null, groupID);
    }

    public static void sendGroupCustomMessage(String fromUserID, String groupID, byte[] data) {
        V2TIMManager.deliver(V2TIMManager.getMessageManager().createCustomMessage(data), fromUserID, null, groupID);
    }

    /** Reaches V2TIMGroupListener.onReceiveRESTCustomData of the members (live-room gifts, PK, close...). */
    public static void sendGroupSystemNotification(String groupID, String content) {
        V2TIMManager.groupSystemNotification(groupID, content.getBytes(StandardCharsets.UTF_8));
    }
}
