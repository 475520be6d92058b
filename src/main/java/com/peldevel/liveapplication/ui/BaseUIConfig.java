package com.peldevel.liveapplication.ui;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-tap login page setups: holds the activity's context and the auth helper that
 * configAuthPage() dresses up.
 */
public abstract class BaseUIConfig {

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    /**
     * The app's login page setup (full-screen custom layout).
     */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomViewConfig(activity, authHelper);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * Sets the helper's login page up.
     */
    public abstract void configAuthPage();
}
