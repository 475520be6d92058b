/*
 * Reports foreground and background changes for the whole app through one listener, by counting
 * started activities in lifecycle callbacks; register must be called once with the Application
 * before any change is reported.
 */
package com.peldevel.liveapplication.MyApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground and goes to the background, by counting the
 * activities that are started: the first start means front, the last stop means back.
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    private int mStartedCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        // The listener is stored before the callbacks are registered, since onActivityStarted and
        // onActivityStopped call it directly.
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedCount++;
            // Android starts the next activity before stopping the previous one, so switching
            // screens moves the count 1, 2, 1 and fires neither onFront nor onBack; only a start
            // from 0 reports front.
            if (mStartedCount == 1) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedCount--;
            if (mStartedCount == 0) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
