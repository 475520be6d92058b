// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity): the face check needs the
// SDK's camera flow and Alibaba's servers, neither of which exists here, so every verification ends unverified
// (AUDIT_NOT, code "-1": not done) through the app's listener on the main thread. It never reports a pass.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {

    private static Context sContext;

    private RPVerify() {
    }

    public static void init(Context context) {
        sContext = context;
    }

    public static void start(Context context, String verifyToken, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(RPResult.AUDIT_NOT, "-1", "实人认证服务不可用");
                }
            }
        });
    }
}
