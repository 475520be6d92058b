// Stand-in for Getui push (com.igexin.sdk): there is no Getui service here, so initialize gets no client id;
// the one thing logged to the app's logger is that the service is unavailable.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static PushManager sInstance;

    private boolean mInitialized;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mInitialized = true;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        if (logger != null && mInitialized) {
            logger.log("Getui push service is not available; no client id");
        }
    }
}
