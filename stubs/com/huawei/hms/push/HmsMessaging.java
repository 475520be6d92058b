// Stand-in for Huawei push (com.huawei.hms.push): HMS Core is not installed here, so turning push on fails
// (the task's listener hears isSuccessful() == false).
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS Core is not installed"));
    }
}
