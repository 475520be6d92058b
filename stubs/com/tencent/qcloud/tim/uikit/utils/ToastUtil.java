// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): utils.ToastUtil, a long toast over the context given to TUIKit.init.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TUIKit.getAppContext() != null) {
                    Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
