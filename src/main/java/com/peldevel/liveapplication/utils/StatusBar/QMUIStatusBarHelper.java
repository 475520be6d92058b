package com.peldevel.liveapplication.utils.StatusBar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon mode (after QMUI's QMUIStatusBarHelper).
 */
public class QMUIStatusBarHelper {

    /**
     * Dark mode: light (white) status bar icons and text, for the app's dark title bars.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
