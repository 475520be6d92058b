// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a group member as group events and group messages name it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String userID;
    private final String nickName;

    V2TIMGroupMemberInfo(V2TIMUserInfo user) {
        userID = user.getUserID();
        nickName = user.getNickName();
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String toString() {
        return "V2TIMGroupMemberInfo{userID=" + userID + ", nickName=" + nickName + "}";
    }
}
