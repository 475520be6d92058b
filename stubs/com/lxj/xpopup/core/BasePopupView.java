// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content is the subclass's layout (getImplLayoutId), set up in onCreate, shown next to the builder's view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private PopupWindow mWindow;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the subclass adds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is inflated, before the first show (and again after a destroying dismiss). */
    protected void onCreate() {
    }

    /** The view the content is inflated into. */
    protected FrameLayout getContentContainer() {
        return this;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!mCreated) {
            if (getImplLayoutId() != 0) {
                getContentContainer().removeAllViews();
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getContentContainer(), true);
            }
            mCreated = true;
            onCreate();
        }
        if (mWindow == null) {
            mWindow = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
            mWindow.setOutsideTouchable(true);
            mWindow.setOnDismissListener(this::onDismissed);
        }
        View atView = popupInfo != null ? popupInfo.atView : null;
        if (atView != null) {
            mWindow.showAsDropDown(atView);
        } else {
            View root = ((android.app.Activity) getContext()).getWindow().getDecorView();
            mWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        if (popupInfo == null || popupInfo.hasShadowBg) dimBehind();
        return this;
    }

    private void dimBehind() {
        View container = getRootView();
        if (!(container.getLayoutParams() instanceof WindowManager.LayoutParams)) return;
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, p);
    }

    public void dismiss() {
        if (mWindow != null && mWindow.isShowing()) mWindow.dismiss();
    }

    private void onDismissed() {
        if (popupInfo != null && popupInfo.destroyOnDismiss) {
            mWindow = null;
            mCreated = false;
        }
    }

    public boolean isShow() {
        return mWindow != null && mWindow.isShowing();
    }
}
