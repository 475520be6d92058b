// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth): the answer to accelerateLoginPage.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
