/*
 * Declares the callbacks a screen implements for progress text, toasts, finishing and refreshing.
 */
package com.peldevel.liveapplication.ui;

public interface BaseView {
    void showProgressText(CharSequence sequence, boolean isFinish);

    void dismissProgressText();

    void showLongToast(CharSequence text);

    void showToast(CharSequence text);

    void viewFinish();

    void onViewRefresh();
}
