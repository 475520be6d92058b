package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import org.lanbenex.giftlibrary.R;
import org.lanbenex.giftlibrary.util.GiftAnimationUtil;

/**
 * Animation of the ordinary gift strips: the strip slides in from the left edge, the combo
 * number pops on every hit, and the strip floats up while it fades out.
 */
public class CustormAnim implements PiaoICustormAnim {

    @Override
    public AnimatorSet startAnim(final PiaoGiftFrameLayout giftFrameLayout, View animationView) {
        ObjectAnimator flyIn = GiftAnimationUtil.createFlyFromLtoR(giftFrameLayout, -giftFrameLayout.getWidth(), 0, 400, new AccelerateDecelerateInterpolator());
        flyIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The end animation left the strip faded out and raised.
                giftFrameLayout.setAlpha(1f);
                giftFrameLayout.setTranslationY(0);
                giftFrameLayout.initLayoutState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                giftFrameLayout.comboAnimation(true);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(flyIn);
        animatorSet.start();
        return animatorSet;
    }

    @Override
    public AnimatorSet comboAnim(final PiaoGiftFrameLayout giftFrameLayout, View animationView, boolean end) {
        if (end) {
            // The strip has just arrived: no number to pop yet.
            giftFrameLayout.comboEndAnim();
            return null;
        }
        StrokeTextView mCombo = (StrokeTextView) animationView.findViewById(R.id.animation_num);
        ObjectAnimator objectAnimatorScale = GiftAnimationUtil.scaleNoGiftNum(mCombo);
        objectAnimatorScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                giftFrameLayout.comboEndAnim();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorScale);
        animatorSet.start();
        return animatorSet;
    }

    @Override
    public AnimatorSet endAnim(PiaoGiftFrameLayout giftFrameLayout, View animationView) {
        // Floats 100 px up while fading out over 500 ms, then drops back to its place unseen.
        ObjectAnimator fadeUp = GiftAnimationUtil.createFadeAnimator(giftFrameLayout, 0, -100, 500, 0);
        ObjectAnimator back = GiftAnimationUtil.createFadeAnimator(giftFrameLayout, -100, 0, 0, 0);
        return GiftAnimationUtil.startAnimation(fadeUp, back);
    }
}
