// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): log levels passed to QNRTCEnv.setLogLevel.
package com.qiniu.droid.rtc;

public enum QNLogLevel {
    VERBOSE, INFO
}
