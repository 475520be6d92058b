// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk): a pushed message (none arrive here).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
