package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.faceunity.FURenderer;
import com.qiniu.droid.rtc.QNCaptureVideoCallback;

/**
 * The local user's full-screen video window. It is also the engine's capture callback, and holds
 * the beauty renderer (FURenderer) that camera frames pass through while the camera is open and
 * not switching. (The RTC stand-in delivers no frames, only the capture start and stop.)
 */
public class UserTrackViewFullScreen extends UserTrackView implements QNCaptureVideoCallback {

    private FURenderer mFURenderer;
    private volatile boolean isOpenCamera;
    private volatile boolean isSwitchCamera;

    public UserTrackViewFullScreen(Context context) {
        this(context, null);
    }

    public UserTrackViewFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFuRenderer(FURenderer fuRenderer) {
        mFURenderer = fuRenderer;
    }

    /**
     * Whether the camera captures.
     */
    public void setOpenCareme(boolean openCamera) {
        isOpenCamera = openCamera;
    }

    /**
     * True while the camera switches, until it is set back to false.
     */
    public void setToSwitchCamera(boolean switchCamera) {
        isSwitchCamera = switchCamera;
    }

    @Override
    public void onCaptureStarted() {
        isOpenCamera = true;
    }

    @Override
    public void onCaptureStopped() {
        isOpenCamera = false;
    }
}
