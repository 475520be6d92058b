package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import org.lanbenex.giftlibrary.R;
import org.lanbenex.giftlibrary.util.GiftAnimationUtil;

/**
 * Animation of the notification banner: it flies in from the right edge of the screen, flashes
 * its light on arrival, stays while its text scrolls and leaves past the left edge.
 */
public class PiaoNotificationCustormAnim implements PiaoNotificationICustormAnim {
    private static final int STAY_TIME = 4000;
    private int mScreenWidth;

    public PiaoNotificationCustormAnim(int mScreenWidth) {
        this.mScreenWidth = mScreenWidth;
    }

    @Override
    public AnimatorSet startAnim(final PiaoNotificationFrameLayout giftFrameLayout, View animationView) {
        ObjectAnimator flyIn = GiftAnimationUtil.createFlyFromLtoR(giftFrameLayout, mScreenWidth, 0, 1000, new DecelerateInterpolator());
        flyIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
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
    public AnimatorSet comboAnim(final PiaoNotificationFrameLayout giftFrameLayout, View animationView, boolean end) {
        if (end) {
            // Arrival: the light flashes and the banner goes on to count its units.
            GiftAnimationUtil.startAnimationDrawable((ImageView) animationView.findViewById(R.id.light));
            giftFrameLayout.comboEndAnim();
            return null;
        }
        // A unit: the gift picture pops, then the banner checks for more. This must end later,
        // not at once, since the layout cancels pending checks right after starting it.
        ObjectAnimator pop = GiftAnimationUtil.scaleNoGiftNum(animationView.findViewById(R.id.imgGift));
        pop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                giftFrameLayout.comboEndAnim();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(pop);
        animatorSet.start();
        return animatorSet;
    }

    @Override
    public AnimatorSet endAnim(PiaoNotificationFrameLayout giftFrameLayout, View animationView) {
        // Holds in place for STAY_TIME, then slides out past the left edge.
        ObjectAnimator stay = GiftAnimationUtil.createFlyFromLtoR(giftFrameLayout, 0, 0, STAY_TIME, new DecelerateInterpolator());
        ObjectAnimator flyOut = GiftAnimationUtil.createFlyFromLtoR(giftFrameLayout, 0, -mScreenWidth, 1000, new AccelerateInterpolator());
        return GiftAnimationUtil.startAnimation(stay, flyOut);
    }
}
