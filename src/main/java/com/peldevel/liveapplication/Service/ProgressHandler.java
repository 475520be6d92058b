/*
 * Runs a request's progress dialog on the main thread, whichever thread sends the messages. A what
 * of 0 shows the dialog, creating it on first use, and a what of 1 dismisses it and drops it. Any
 * other what value is ignored.
 */
package com.peldevel.liveapplication.Service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 0) and dismisses (message 1) a request's progress dialog on the main thread.
 * Cancelling the dialog tells the ProgressCancelListener, so the presenter can drop its calls.
 */
public class ProgressHandler extends Handler {

    private ProgressDialog progressDialog;
    private Context context;
    private ProgressCancelListener progressCancelListener;
    private boolean cancelable;

    public ProgressHandler(Context context, ProgressCancelListener progressCancelListener, boolean cancelable) {
        // Binding to the main looper makes handleMessage run on the UI thread, where dialogs have
        // to be shown.
        super(Looper.getMainLooper());
        this.context = context;
        this.progressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Repeated show messages reuse the one dialog that is already open instead of stacking
            // new ones.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(cancelable);
                // The listener fires only when the user cancels the dialog, which cancelable
                // allows. A dismiss through message 1 does not fire it.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressCancelListener.onProgressCanceled();
                    }
                });
            }
            progressDialog.show();
        } else if (msg.what == 1 && progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the dialog means the next show message builds a fresh one.
            progressDialog = null;
        }
    }
}
