// Stand-in for Qiniu RTC (com.qiniu.droid.rtc.model): how a merged stream fills its frame.
package com.qiniu.droid.rtc.model;

public enum QNStretchMode {
    ASPECT_FILL
}
