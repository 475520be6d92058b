/*
 * Extends the JsBridge web view and defines a base object that pages can call from JavaScript.
 * Messages sent through send are handed to the subclass's one-argument send, and the string it
 * returns goes back to the page. Replies come in through response, which finds the matching
 * callback in a map shared with whoever registered it.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import java.util.Map;

public class MyBridgeWebView extends BridgeWebView {
    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyBridgeWebView(Context context) {
        super(context);
    }


    public  abstract static class  BaseJavascriptInterface{
        private Map<String, OnBridgeCallback> mCallbacks;
        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            mCallbacks = callbacks;
        }

        @JavascriptInterface
        public String send(String data, String callbackId) {
            Log.d("chromium", data + ", callbackId: " + callbackId + " " + Thread.currentThread().getName());
            // The callback id is only logged here; the result reaches the page as the return
            // value.
            return send(data);
        }

        @JavascriptInterface
        public void response(String data, String responseId) {
            Log.d("chromium", data + ", responseId: " + responseId + " " + Thread.currentThread().getName());
            if (TextUtils.isEmpty(responseId)) {
                return;
            }
            // The callback is removed rather than read, so each one fires at most once, and an
            // unknown or repeated id is ignored.
            OnBridgeCallback bridgeCallback = mCallbacks.remove(responseId);
            if (bridgeCallback != null) {
                bridgeCallback.onCallBack(data);
            }
        }

        public abstract String send(String data);

    }
}
