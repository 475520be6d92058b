package com.peldevel.liveapplication.Service;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a long request (an upload) runs; the caller dismisses it.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
