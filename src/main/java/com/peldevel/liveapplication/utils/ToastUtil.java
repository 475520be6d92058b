package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast with the given text as soon as it is constructed. Some callers run on
 * okhttp's threads (upload callbacks); their toast is shown from the main thread.
 */
public class ToastUtil {

    public ToastUtil(Context context, String text) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
