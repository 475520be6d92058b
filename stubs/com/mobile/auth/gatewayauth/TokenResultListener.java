// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth): receives TokenRet JSON results.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
