// Stand-in for vivo push (com.vivo.push): no vivo push service exists here, so initialize does nothing further.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }
}
