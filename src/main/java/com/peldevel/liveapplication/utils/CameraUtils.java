package com.peldevel.liveapplication.utils;

import android.hardware.Camera;

/**
 * Camera helpers for the beauty renderer.
 */
public class CameraUtils {

    /**
     * The sensor orientation of the first camera facing the given way
     * (Camera.CameraInfo.CAMERA_FACING_BACK = 0, CAMERA_FACING_FRONT = 1); 270 when there is none.
     */
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            return 270;
        }
        return info.orientation;
    }
}
