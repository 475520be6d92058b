package com.peldevel.liveapplication.utils;

import android.app.Activity;

/**
 * System bar sizes.
 */
public class SystemView {

    /**
     * The status bar height in pixels (0 when the system has none).
     */
    public int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
