package com.peldevel.liveapplication.utils;

import android.content.Context;

/**
 * Size conversions by the screen density.
 */
public class ScaleUtils {

    /**
     * dp to pixels.
     */
    public int dp2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callers pass a design size (a dialog width, a video window's width or height) and use the
     * result as a size in pixels, so the value is scaled by the screen density.
     */
    public int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }
}
