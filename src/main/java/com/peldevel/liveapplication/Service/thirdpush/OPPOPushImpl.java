package com.peldevel.liveapplication.Service.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;

public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = OPPOPushImpl.class.getSimpleName();
    /**
     * 注册的回调
     *
     * @param responseCode #ResponseCode
     * @param registerID   注册ID
     */
    @Override
    public void onRegister(int responseCode, String registerID) {
        // The ID is stored only when registration succeeds (responseCode 0), so a failed callback
        // keeps the stored value.
        if (responseCode == 0) {
            SingletonUserId.getInstance().setmRegId(registerID);
        }
    }

    /**
     * 注销的回调
     *
     * @param responseCode #ResponseCode
     */
    @Override
    public void onUnRegister(int responseCode) {

    }

    /**
     * 获取PUSH状态的回调
     *
     * @param responseCode #ResponseCode
     * @param status       PUSH状态
     */
    @Override
    public void onGetPushStatus(int responseCode, int status) {

    }

    /**
     * 获取通知栏状态的回调
     *
     * @param responseCode #ResponseCode
     * @param status       通知栏状态
     */
    @Override
    public void onGetNotificationStatus(int responseCode, int status) {

    }

    /**
     * 设置push时间的回调
     *
     * @param responseCode #ResponseCode
     * @param s            设置PUSH的时间
     */
    @Override
    public void onSetPushTime(int responseCode, String s) {

    }

    //创建一个通知频道
    public void createNotificationChannel(Context context) {
        // NotificationChannel exists only from Android 8.0 (API 26); on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications must name "tuikit" to land in this channel; name and description are
            // shown in system settings.
            String channelId= "tuikit";
            CharSequence channelName = "oppotest";
            String channelDescription = "this is opptest";
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            // Re-creating a channel with an existing ID does not change its importance, so a new
            // value here won't reach installs that already have it.
            NotificationChannel NotChannel = new NotificationChannel(channelId, channelName, channelImportance);
            NotChannel.setDescription(channelDescription);
            NotificationManager notification = context.getSystemService(NotificationManager.class);
            notification.createNotificationChannel(NotChannel);
        }
    }
}
