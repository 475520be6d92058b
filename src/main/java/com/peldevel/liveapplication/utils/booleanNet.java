/*
 * Answers whether the device has a connected active network and which kind it is, by asking
 * ConnectivityManager for the active NetworkInfo. Both methods repeat the same lookup through the
 * context stored at construction.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldevel.liveapplication.MyApplication.MyApplication;

public class booleanNet {

    private Context mContext;

    public booleanNet(Context context) {

        // The context argument is not used; the stored context comes from MyApplication.
        mContext = MyApplication.getInstance().getmContext();

    }

    public boolean isNet() {

        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = null;
        // A missing service and a lack of any active network both end in false rather than an
        // exception.
        if (mConnectivityManager != null) {
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;

    }

    public String getNetType() {

        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = null;
        if (mConnectivityManager != null) {
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }
        int netType = 0;
        if (mNetworkInfo != null) {
            netType = mNetworkInfo.getType();
        }
        // Only the Wi-Fi and mobile types get a label; any other type returns null.
        if (netType == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return null;

    }
}
