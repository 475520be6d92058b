/*
 * Wraps an AlertDialog whose content is inflated from a layout resource and shows it as a modal
 * two-button or one-button prompt. The layout must contain a TextView with id sure, plus one with
 * id cancel for the two-button form, since both are cast to TextView. Each button runs its
 * listener, if one is set, and then cancels the dialog. The width is adjusted after show.
 */
package com.peldevel.liveapplication.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.ScaleUtils;

public class MyDialog {
    private AlertDialog dialog;
    /**
     * Both listeners share one interface: the sure listener only gets onSureClickListener, and the
     * cancel listener only gets onCancelClickListener.
     */
    private OnDialogClickListener onDialogClickListener, onCancelClickListener;
    /**
     * Changed only through its setter, never when the dialog is shown or cancelled.
     */
    private boolean isMyDialogShow;

    public boolean isMyDialogShow() {
        return isMyDialogShow;
    }

    public void setMyDialogShow(boolean myDialogShow) {
        isMyDialogShow = myDialogShow;
    }

    public interface OnDialogClickListener {
        void onCancelClickListener();

        void onSureClickListener();
    }

    private View view;
    private Context mContext;

    public MyDialog(Context context, int layoutid) {
        mContext = context;
        // The layout is inflated with no parent, so layout params on the root element are dropped
        // and the dialog supplies the window.
        view = LayoutInflater.from(mContext).inflate(layoutid, null, false);
        dialog = new AlertDialog.Builder(mContext).setView(view).create();
    }


    public void showMessageOKCancel() {
        View btn_one = view.findViewById(R.id.sure);
        View btn_two = view.findViewById(R.id.cancel);

        ((TextView) btn_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClickListener();

                }
                dialog.cancel();
            }
        });

        ((TextView) btn_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClickListener();
                }
                dialog.cancel();
            }
        });

        // Back press and outside touches are both disabled, so only the buttons or setCalcel can
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        setWidth();

    }

    public void showMessageOK() {
        View btn_one = view.findViewById(R.id.sure);
        ((TextView) btn_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClickListener();
                }
                dialog.cancel();
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        setWidth();
    }


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnCancelClickListener(OnDialogClickListener onDialogClickListener) {
        this.onCancelClickListener = onDialogClickListener;
    }

    public void setCalcel() {
        dialog.cancel();
    }

    public void setWidth() {
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        ScaleUtils scaleUtils = new ScaleUtils();
        // The width in pixels is whatever ScaleUtils.px2dp returns for 240 on this context; the
        // transparent background then lets the layout's own background show.
        p.width = scaleUtils.px2dp(mContext, 240);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
