// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's full profile, with the custom fields (Level, Icon, ...).
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    final HashMap<String, byte[]> customInfo = new HashMap<>();

    V2TIMUserFullInfo(String userID) {
        super(userID);
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
