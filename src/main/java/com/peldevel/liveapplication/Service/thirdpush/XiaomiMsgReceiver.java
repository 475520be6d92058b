/*
 * Handles callbacks from the Xiaomi push receiver. Tapping a notification opens the app's launch
 * activity. A successful "register" command result saves the registration ID, first in mRegId and
 * then in the shared SingletonUserId. The pass-through and arrival callbacks do nothing, and
 * general command results are handed to the superclass.
 */
package com.peldevel.liveapplication.Service.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = XiaomiMsgReceiver.class.getSimpleName();

    /**
     * The last registration ID that succeeded on this receiver instance. It stays null until a
     * register result succeeds.
     */
    private String mRegId;

    @Override
    // 收到透传消息的回调
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    // 收到通知消息的回调
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    // 通知消息点击的回调
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage("com.peldevel.liveapplication");
        // NEW_TASK is needed because the context is not an Activity. RESET_TASK_IF_NEEDED brings
        // an existing app task to the front in its reset state rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    // 收到注册结果
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument carries the registration ID. It is null when the argument
        // list is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            // A result code of 0 means success. For example, command "register" with code 0 and
            // arguments ["x"] sets mRegId to "x", while any non-zero code leaves it unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        // Runs for every command once an ID has succeeded, so the singleton gets the last good ID;
        // a previously stored ID is kept if none has succeeded yet.
        if (mRegId != null) {
            SingletonUserId.getInstance().setmRegId(mRegId);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }
}
