/*
 * Wraps one Android ProgressDialog as a horizontal bar that the user cannot cancel by touching
 * outside or pressing back. Callers start it, push progress values through downProgress or
 * uploadProgress, and then dismiss it.
 */
package com.peldevel.liveapplication.Service;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogProgress {

    private ProgressDialog progressDialog;

    public DialogProgress(Context context) {
        progressDialog = new ProgressDialog(context);
    }


    public void startProgress(String msg){
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With a maximum of 100, progress values act as percentages, so downProgress(50) fills
        // half the bar.
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Sets no message, so any message from an earlier startProgress or uploadProgress call stays
     * shown.
     */
    public void startUpProgress(){
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void downProgress(int i){
        progressDialog.setProgress(i);
    }
    /**
     * Replaces the message on every call, so the text can change along with the percentage.
     */
    public void uploadProgress(String s,int i){
        progressDialog.setMessage(s);
        progressDialog.setProgress(i);
    }

    public boolean isShowing(){
        return progressDialog.isShowing();
    }

    public void dismissProgress(){
        progressDialog.dismiss();
    }
}
