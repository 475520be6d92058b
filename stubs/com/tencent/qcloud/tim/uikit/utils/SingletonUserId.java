// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit), its own utils.SingletonUserId: holds
// the IM user id of whoever is logged in, the application context and the push registration id.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

public class SingletonUserId {
    private static final SingletonUserId instance = new SingletonUserId();

    private String userId;
    private Context mContext;
    private String mRegId;

    private SingletonUserId() {
    }

    public static SingletonUserId getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getmRegId() {
        return mRegId;
    }

    public void setmRegId(String mRegId) {
        this.mRegId = mRegId;
    }
}
