/*
 * Wraps one ProgressDialog that shows a horizontal bar from 0 to 100 which the user cannot cancel.
 * Callers open it with startProgress or startUpProgress, push values with downProgress or
 * uploadProgress, and close it with dismissProgress.
 */
package com.peldevel.liveapplication.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogProgress {


    private Context mContext;
    private ProgressDialog progressDialog;
    private String downFileName;

    public DialogProgress(Context context) {
        progressDialog = new ProgressDialog(context);
    }

    public void startProgress(String downFileName) {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With max 100, progress values act as percentages: downProgress(45) fills 45% of the bar.
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key cannot close the dialog, and neither can touches outside it; only
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(downFileName);
        progressDialog.show();
    }

    /**
     * Same as startProgress but leaves the message empty; uploadProgress sets it later for each
     * file.
     */
    public void startUpProgress() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void downProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    public void uploadProgress(String fileName, int progress) {
        progressDialog.setMessage(fileName);
        progressDialog.setProgress(progress);
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }


}
