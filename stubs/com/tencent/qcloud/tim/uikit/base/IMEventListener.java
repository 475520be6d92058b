// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): base.IMEventListener, the IM session events TUIKit passes on to
// the app (new messages; the in-process IM never forces anyone offline, expires a signature or disconnects).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
