// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): the process-wide SDK setup; no native library to load here.
package com.qiniu.droid.rtc;

import android.content.Context;

public final class QNRTCEnv {

    private static Context sContext;
    private static boolean sLogFileEnabled;
    private static QNLogLevel sLogLevel = QNLogLevel.INFO;

    private QNRTCEnv() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setLogFileEnabled(boolean enabled) {
        sLogFileEnabled = enabled;
    }

    public static void setLogLevel(QNLogLevel level) {
        sLogLevel = level;
    }

    static QNLogLevel getLogLevel() {
        return sLogLevel;
    }
}
