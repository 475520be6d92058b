// Stand-in for Umeng common's UMConfigure (served as com.umeng.umsdk:common, but its init uploads to
// Umeng's servers and, under Robolectric, loops forever probing the share SDK): keeps the settings
// and answers as a device whose OAID service is absent.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
    }

    /** No OAID service here: the listener gets an empty id. */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid("");
            }
        });
    }
}
