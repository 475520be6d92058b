package com.peldevel.liveapplication;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.faceunity.FURenderer;
import com.peldevel.liveapplication.utils.CameraUtils;

/**
 * Base of the screens that show the front camera through the FaceUnity beauty renderer with
 * their own controls on top. The screen is a full-size preview area with mBottomViewStub over it;
 * a subclass sets the stub's layout and inflates it in onCreate(). The renderer comes from the
 * subclass's initFURenderer(), built with mFrontCameraOrientation, and is ready in mFURenderer
 * before onCreate() runs. The camera preview itself is not drawn here (no camera frames are
 * captured); the renderer is set up while the screen is in front and released when it leaves.
 */
public abstract class FUBaseActivity extends AppCompatActivity
        implements FURenderer.OnFUDebugListener, FURenderer.OnTrackingStatusChangedListener {

    private static final String TAG = "FUBaseActivity";

    protected FURenderer mFURenderer;
    /**
     * The sensor orientation of the front camera, for the renderer's input orientation.
     */
    protected int mFrontCameraOrientation;
    /**
     * Takes the subclass's controls, laid over the preview.
     */
    protected ViewStub mBottomViewStub;

    private TextView mTrackingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout previewLayout = new FrameLayout(this);
        root.addView(previewLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTrackingText = new TextView(this);
        mTrackingText.setText("未检测到人脸");
        mTrackingText.setTextColor(Color.WHITE);
        mTrackingText.setVisibility(View.GONE);
        previewLayout.addView(mTrackingText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBottomViewStub = new ViewStub(this);
        root.addView(mBottomViewStub, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        mFrontCameraOrientation = CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT);
        mFURenderer = initFURenderer();
        onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFURenderer.onSurfaceCreated();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFURenderer.onSurfaceDestroyed();
    }

    /**
     * Builds the subclass's controls, after the layout and mFURenderer are in place.
     */
    protected abstract void onCreate();

    /**
     * The renderer this screen previews through.
     */
    protected abstract FURenderer initFURenderer();

    /**
     * Whether the screen wants the photo / video capture control; off unless a subclass asks.
     * The preview here captures nothing, so no such control is shown either way.
     */
    protected boolean isOpenPhotoVideo() {
        return false;
    }

    /**
     * Whether the screen wants the preview resolution switch; off unless a subclass asks. The
     * preview here has no camera resolution to switch, so no such control is shown either way.
     */
    protected boolean isOpenResolutionChange() {
        return false;
    }

    @Override
    public void onTrackStatusChanged(int type, final int status) {
        // Status 0 means no face is tracked; the hint shows until one is.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTrackingText.setVisibility(status > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onDebug(int level, String msg) {
        Log.d(TAG, "FURenderer " + level + ": " + msg);
    }
}
