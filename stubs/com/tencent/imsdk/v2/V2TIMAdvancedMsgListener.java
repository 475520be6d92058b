// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): listener of every message the logged-in user receives
// (TUIKit uses it for IMEventListener.onNewMessage).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
