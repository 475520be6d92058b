// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk): this host has no Xiaomi push service, so registering fails and
// no registration id is given. The failure reaches the app's PushMessageReceiver as the "com.xiaomi.mipush.ERROR"
// broadcast, sent to the app's own package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_ARGUMENTS = "arguments";
    static final String EXTRA_RESULT_CODE = "resultCode";
    static final String EXTRA_REASON = "reason";

    private static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Intent intent = new Intent(ACTION_ERROR);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, COMMAND_REGISTER);
        intent.putStringArrayListExtra(EXTRA_ARGUMENTS, new ArrayList<String>());
        intent.putExtra(EXTRA_RESULT_CODE, ERROR_SERVICE_UNAVAILABLE);
        intent.putExtra(EXTRA_REASON, "Xiaomi push service is not available");
        context.sendBroadcast(intent);
    }
}
