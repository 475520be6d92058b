// Stand-in for the StatusBarUtil library (com.jaeger.library): colours the status bar.
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /** Paints the status bar in an opaque colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color | 0xFF000000);
    }
}
