/*
 * Receives callbacks from the HMS push service. Only onNewToken acts: it writes the token into the
 * shared SingletonUserId registration ID. The other callbacks are left empty.
 */
package com.peldevel.liveapplication.Service.thirdpush;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;

public class HUAWEIHmsMessageService extends HmsMessageService {
    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();
    // 获取到token后回调该方法，保存推送注册ID
    @Override
    public void onNewToken(String token) {
        // Each new token replaces the stored ID with no check on its value.
        SingletonUserId.getInstance().setmRegId(token);
    }

    @Override
    public void onMessageDelivered(String s, Exception e) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onMessageSent(String s) {
    }

    @Override
    public void onSendError(String s, Exception e) {
    }

    @Override
    public void onTokenError(Exception e) {
    }
}
