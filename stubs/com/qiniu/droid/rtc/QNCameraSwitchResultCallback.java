// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): the answer to QNRTCEngine.switchCamera.
package com.qiniu.droid.rtc;

public interface QNCameraSwitchResultCallback {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String errorMessage);
}
