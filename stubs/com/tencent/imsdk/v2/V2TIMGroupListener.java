// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): group events of the groups the logged-in user is in.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    /** A group system notification sent through the server's REST interface. */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
