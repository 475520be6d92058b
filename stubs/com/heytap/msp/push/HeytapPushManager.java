// Stand-in for OPPO/Heytap push (com.heytap.msp.push): init only records the debug switch; no Heytap push service
// exists here and the app never registers, so nothing is reported.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private static boolean sDebug;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        sDebug = debug;
    }
}
