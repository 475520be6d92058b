// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): told when the logged-in user's conversations change
// (a message arrives or is sent, one is marked read or deleted, or another user logs in).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
