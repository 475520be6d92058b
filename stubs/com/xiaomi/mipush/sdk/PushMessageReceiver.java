// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk): the app's receiver base. It turns the "com.xiaomi.mipush.ERROR"
// broadcast that MiPushClient sends into onReceiveRegisterResult and onCommandResult; no messages arrive here.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Only the error broadcast is handled; any other action returns at once, so the message callbacks
 * are never called. A missing argument list becomes empty.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MiPushClient.ACTION_ERROR.equals(intent.getAction())) {
            return;
        }
        ArrayList<String> arguments = intent.getStringArrayListExtra(MiPushClient.EXTRA_ARGUMENTS);
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(MiPushClient.EXTRA_COMMAND),
                arguments == null ? new ArrayList<String>() : arguments,
                intent.getLongExtra(MiPushClient.EXTRA_RESULT_CODE, 0L),
                intent.getStringExtra(MiPushClient.EXTRA_REASON));
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
