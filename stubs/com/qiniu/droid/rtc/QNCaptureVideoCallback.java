// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): told when the local camera capture starts and stops (no frames exist here).
package com.qiniu.droid.rtc;

public interface QNCaptureVideoCallback {
    void onCaptureStarted();

    void onCaptureStopped();
}
