// Stand-in for the FaceUnity demo module (com.faceunity.FURenderer) around the nama beauty SDK: no native library
// and no frames here, so nothing is rendered or tracked; the renderer keeps its settings and camera state only.
package com.faceunity;

import android.content.Context;

public class FURenderer {

    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    public interface OnFUDebugListener {
        void onDebug(int level, String msg);
    }

    private final int mMaxFaces;
    private final int mMaxHumans;
    private final int mInputTextureType;
    private final boolean mNeedBodySlim;
    private final boolean mLoadAiHumanProcessor;
    private final OnFUDebugListener mDebugListener;
    private final OnTrackingStatusChangedListener mTrackingListener;
    private int mInputImageOrientation;
    private int mCameraType;
    private float mBlurLevel;
    private float mColorLevel;
    private float mRedLevel;
    private float mEyeEnlarging;
    private float mCheekThinning;
    private String mFilterName;
    private float mFilterLevel;

    /** Loads the beauty SDK once per process; the stand-in has nothing to load. */
    public static void initFURenderer(Context context) {
    }

    private FURenderer(Builder builder) {
        mMaxFaces = builder.maxFaces;
        mMaxHumans = builder.maxHumans;
        mInputTextureType = builder.inputTextureType;
        mInputImageOrientation = builder.inputImageOrientation;
        mNeedBodySlim = builder.needBodySlim;
        mLoadAiHumanProcessor = builder.loadAiHumanProcessor;
        mDebugListener = builder.debugListener;
        mTrackingListener = builder.trackingListener;
    }

    public void onCameraChange(int cameraType, int inputImageOrientation) {
        mCameraType = cameraType;
        mInputImageOrientation = inputImageOrientation;
    }

    /** The GL surface is ready; with no native SDK there is nothing to load into it. */
    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void setBlurLevel(float level) {
        mBlurLevel = level;
    }

    public void setColorLevel(float level) {
        mColorLevel = level;
    }

    public void setRedLevel(float level) {
        mRedLevel = level;
    }

    public void setEyeEnlarging(float level) {
        mEyeEnlarging = level;
    }

    public void setCheekThinning(float level) {
        mCheekThinning = level;
    }

    public void setFilterName(String name) {
        mFilterName = name;
    }

    public void setFilterLevel(float level) {
        mFilterLevel = level;
    }

    public static class Builder {
        private int maxFaces = 1;
        private int maxHumans = 1;
        private int inputTextureType;
        private int inputImageOrientation;
        private boolean needBodySlim;
        private boolean loadAiHumanProcessor;
        private OnFUDebugListener debugListener;
        private OnTrackingStatusChangedListener trackingListener;

        public Builder(Context context) {
        }

        public Builder maxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder maxHumans(int maxHumans) {
            this.maxHumans = maxHumans;
            return this;
        }

        public Builder inputTextureType(int inputTextureType) {
            this.inputTextureType = inputTextureType;
            return this;
        }

        public Builder inputImageOrientation(int inputImageOrientation) {
            this.inputImageOrientation = inputImageOrientation;
            return this;
        }

        public Builder setNeedBodySlim(boolean needBodySlim) {
            this.needBodySlim = needBodySlim;
            return this;
        }

        public Builder setLoadAiHumanProcessor(boolean loadAiHumanProcessor) {
            this.loadAiHumanProcessor = loadAiHumanProcessor;
            return this;
        }

        public Builder setOnFUDebugListener(OnFUDebugListener listener) {
            this.debugListener = listener;
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            this.trackingListener = listener;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
