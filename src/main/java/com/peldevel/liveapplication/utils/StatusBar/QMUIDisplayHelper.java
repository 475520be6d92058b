package com.peldevel.liveapplication.utils.StatusBar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Display sizes (after QMUI's QMUIDisplayHelper).
 */
public class QMUIDisplayHelper {

    /**
     * dp to pixels by the system density.
     */
    public static int dpToPx(int dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The status bar height in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * The navigation bar height in pixels.
     */
    public static int getNavMenuHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
