// Stand-in for Baidu's conversion reporting (com.baidu.mobads.action): no Baidu server can be reached here, so no
// activation is reported; the settings are only kept.
package com.baidu.mobads.action;

import android.content.Context;

public final class BaiduAction {
    private static long sUserActionSetId;
    private static String sAppSecret;
    private static boolean sPrintLog;
    private static boolean sClipEnabled = true;
    private static int sActivateIntervalDays;
    private static int sPrivacyStatus;

    private BaiduAction() {
    }

    public static void init(Context context, long userActionSetId, String appSecret) {
        sUserActionSetId = userActionSetId;
        sAppSecret = appSecret;
    }

    public static void setPrintLog(boolean printLog) {
        sPrintLog = printLog;
    }

    public static void enableClip(boolean enable) {
        sClipEnabled = enable;
    }

    public static void setActivateInterval(Context context, int days) {
        sActivateIntervalDays = days;
    }

    public static void setPrivacyStatus(int status) {
        sPrivacyStatus = status;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
