// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's public profile (id, nickname, avatar).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName = "";
    String faceUrl = "";

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
