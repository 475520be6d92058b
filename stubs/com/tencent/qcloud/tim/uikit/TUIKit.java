// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): TUIKit.init starts the IM stand-in and passes its new
// messages on to the IMEventListeners the app adds.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();
    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : sIMEventListeners) {
                l.onNewMessage(msg);
            }
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs == null ? null : configs.getSdkConfig());
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs == null ? TUIKitConfigs.getConfigs() : sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}
