/*
 * Drives the entry, combo and exit animations of a gift layout, with every position derived from
 * the screen width given at construction. startAnim moves the layout in, resets its state as the
 * move begins, and when it finishes asks the layout to run its combo step. comboAnim either ends
 * the combo at once or first scales the count view, then calls the layout's comboEndAnim. endAnim
 * holds the layout at its resting offset and then slides it out to the left.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import org.lanbenex.giftlibrary.R;
import org.lanbenex.giftlibrary.util.GiftAnimationUtil;

/**
 * play gift animation  <br>
 */

public class PiaoCustormAnim implements PiaoICustormAnim {
    /**
     * Screen width in pixels; the resting offset is 5% of it, e.g. 1080 gives 54 px.
     */
    private int mScreenWidth;

    public PiaoCustormAnim(int mScreenWidth) {
        this.mScreenWidth = mScreenWidth;
    }

    @Override
    public AnimatorSet startAnim(final PiaoGiftFrameLayout giftFrameLayout, View animationView) {
        final PiaoGiftFrameLayout frameLayout = giftFrameLayout;
        // Runs for 1000 ms and ends at the 5% offset that testAnim later holds and leaves from.
        ObjectAnimator objectAnimator = GiftAnimationUtil.createFlyFromLtoR(giftFrameLayout, mScreenWidth, (float) (mScreenWidth * 0.05), 1000, new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                frameLayout.initLayoutState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                giftFrameLayout.comboAnimation(true);
            }
        });
        // Replaces whatever interpolator the helper set, so the move runs with deceleration.
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSetIn = new AnimatorSet();
        animatorSetIn.play(objectAnimator);
        animatorSetIn.start();
        return animatorSetIn;
    }

    @Override
    public AnimatorSet comboAnim(final PiaoGiftFrameLayout giftFrameLayout, View animationView, boolean end) {
        StrokeTextView mCombo = (StrokeTextView) animationView.findViewById(R.id.animation_num);
        // With end true the scale pulse is skipped; both paths finish by calling comboEndAnim.
        if (end) {
            giftFrameLayout.comboEndAnim();
        } else {
            ObjectAnimator objectAnimatorScale = GiftAnimationUtil.scaleNoGiftNum(mCombo);
            objectAnimatorScale.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    giftFrameLayout.comboEndAnim();
                }
            });
            objectAnimatorScale.start();
        }
        // Returns null on both paths, so callers get no animator to cancel here.
        return null;
    }

    @Override
    public AnimatorSet endAnim(PiaoGiftFrameLayout giftFrameLayout, View animationView) {
        // Passes the view's current width, which is 0 if it has not been laid out yet.
        return testAnim(giftFrameLayout, animationView.getWidth());
    }

    @NonNull
    private AnimatorSet testAnim(PiaoGiftFrameLayout giftFrameLayout, int width) {
        int interval = 400;
        // Start and end values are equal, so this animator only holds the layout still for 400 ms.
        PropertyValuesHolder pvhStay = PropertyValuesHolder.ofFloat("translationX", (float) (mScreenWidth * 0.05), (float) (mScreenWidth * 0.05));
        ObjectAnimator oaStay = ObjectAnimator.ofPropertyValuesHolder(giftFrameLayout, pvhStay);
        oaStay.setStartDelay(0);
        oaStay.setDuration(interval);

        int exeuctTime = 600;
        // Slides from the resting offset to minus the view width; for width 300 on a 1080 screen
        // that is 54 to -300 over 600 ms.
        PropertyValuesHolder pvhBack = PropertyValuesHolder.ofFloat("translationX", (float) (mScreenWidth * 0.05), -width);
        ObjectAnimator oaToRight = ObjectAnimator.ofPropertyValuesHolder(giftFrameLayout, pvhBack);
        oaToRight.setStartDelay(0);
        oaToRight.setDuration(exeuctTime);

        AnimatorSet animatorSet = new AnimatorSet();
        // The slide starts only after the 400 ms hold, so the whole exit takes about 1000 ms.
        animatorSet.play(oaToRight).after(oaStay);
        animatorSet.start();

        return animatorSet;
    }

}
