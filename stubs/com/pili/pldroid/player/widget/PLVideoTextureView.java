// Stand-in for PLDroidPlayer (com.pili.pldroid.player.widget): a video view with no media. It takes a path, keeps
// its play/pause/position state, and shows the buffering indicator while playing, since no frame ever arrives.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;

public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private AVOptions mOptions;
    private String mVideoPath;
    private boolean mLooping;
    private int mAspectRatio;
    private View mBufferingIndicator;
    private long mPosition;
    private boolean mPlaying;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        mPosition = 0;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
    }

    public void setBufferingIndicator(View indicator) {
        mBufferingIndicator = indicator;
    }

    public void start() {
        if (mVideoPath == null) {
            return;
        }
        mPlaying = true;
        if (mBufferingIndicator != null) {
            // Shown and never hidden while playing, since no stream buffers here; the real view
            // hides it once playback goes on.
            mBufferingIndicator.setVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void seekTo(long position) {
        // Only stored: no seek happens, and looping, options and aspect ratio change nothing here.
        mPosition = position;
    }

    public void stopPlayback() {
        mPlaying = false;
        mPosition = 0;
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
    }
}
