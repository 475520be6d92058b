// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity): told how a verification ended.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String message);

    public abstract void onBiometricsStart();

    public abstract void onBiometricsFinish(int finishCode);
}
