// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): where a local track's media would come from.
package com.qiniu.droid.rtc;

public enum QNSourceType {
    AUDIO, VIDEO_CAMERA
}
