// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): audio or video, as named in statistics reports.
package com.qiniu.droid.rtc;

public enum QNTrackKind {
    AUDIO, VIDEO
}
