package com.peldevel.liveapplication.JavaBean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns. resultStatus "9000" means paid; result holds
 * the signed order answer and memo the message that goes with the status.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
