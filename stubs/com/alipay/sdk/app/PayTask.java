// Stand-in for Alipay's PayTask (served as com.alipay.sdk:alipaysdk-android, but payV2 talks to
// Alipay and then waits, without a timeout, for an H5 pay screen that never comes back here).
// Payment is not rebuilt: every order ends unpaid, as when the user leaves the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
