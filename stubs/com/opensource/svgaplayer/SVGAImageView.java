// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer): an ImageView that plays its SVGADrawable frame by frame for the set number of loops and reports to its SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * These constructors read no XML attributes such as autoPlay, loopCount or source, which the real
 * SVGAImageView reads.
 */
public class SVGAImageView extends ImageView {
    private int mLoops;
    private SVGACallback mCallback;
    private ValueAnimator mAnimator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How many times to play; 0 plays forever. */
    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, new SVGADynamicEntity()));
    }

    public boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    public void startAnimation() {
        play(0);
    }

    /** Shows frame; with andPlay, plays on from it. */
    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        stopAnimator();
        int f = Math.max(0, Math.min(frame, drawable.videoItem.frames - 1));
        drawable.setCurrentFrame(f);
        if (andPlay) play(f);
    }

    /** Stops and clears the picture. */
    public void stopAnimation() {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) drawable.setCleared(true);
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            ValueAnimator a = mAnimator;
            mAnimator = null;
            a.removeAllListeners();
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    private void play(int fromFrame) {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        stopAnimator();
        final SVGAVideoEntity movie = drawable.videoItem;
        final int frames = movie.frames;
        ValueAnimator animator = ValueAnimator.ofInt(fromFrame, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1, (frames - fromFrame) * 1000L / movie.fps));
        animator.setRepeatCount(mLoops <= 0 ? ValueAnimator.INFINITE : mLoops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (mCallback != null) mCallback.onStep(frame, (frame + 1) / (double) frames);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (mCallback != null) mCallback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator != animation) return;
                mAnimator = null;
                // Finishing always clears the picture here; the real library clears only when
                // clearsAfterStop is set (its default) and otherwise holds the frame its fill mode
                // picks.
                drawable.setCleared(true);
                if (mCallback != null) mCallback.onFinished();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
