// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): receives the page's answer to a call.
package com.github.lzyzsd.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
