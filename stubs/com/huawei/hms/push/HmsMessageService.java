// Stand-in for Huawei push (com.huawei.hms.push): the app's push service base; with no HMS Core here it is never
// given a token or a message, so every callback is empty until the app overrides it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception e) {
    }

    public void onMessageDelivered(String msgId, Exception e) {
    }
}
