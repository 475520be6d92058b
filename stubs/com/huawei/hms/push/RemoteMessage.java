// Stand-in for Huawei push (com.huawei.hms.push): a pushed message (none arrive here).
package com.huawei.hms.push;

public class RemoteMessage {
}
