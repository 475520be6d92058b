// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth): this host has no SIM card and no
// carrier data network, so the environment check and every token request fail with code 600008 ("移动网络未开启"),
// told to the listener on the main thread, and the login page never opens. No token is ever handed out.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    private static final String CODE_NO_MOBILE_NETWORK = "600008";
    private static final String MSG_NO_MOBILE_NETWORK = "移动网络未开启";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private TokenResultListener mListener;
    private String mSdkInfo;
    private AuthUIConfig mUIConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
        mSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void checkEnvAvailable(int type) {
        failToListener();
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("", failure());
                }
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        failToListener();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    /** No custom views are registered through this stand-in, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** The login page is never open here. */
    public void quitLoginPage() {
    }

    /** The login page is never open here, so it shows no loading state. */
    public void hideLoginLoading() {
    }

    private void failToListener() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onTokenFailed(failure());
                }
            }
        });
    }

    private static String failure() {
        return new TokenRet(CODE_NO_MOBILE_NETWORK, MSG_NO_MOBILE_NETWORK, null).toJsonString();
    }
}
