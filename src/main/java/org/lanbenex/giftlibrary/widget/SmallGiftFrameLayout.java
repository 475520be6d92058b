/*
 * Plays a centred gift effect on a view inside a RelativeLayout. The view grows in, holds, then
 * rises by half the screen height while shrinking and fading, and is hidden at the end. Everything
 * happens in a runnable posted to the view, so layout params exist before they are changed. The
 * one AnimatorSet field is what setCancel stops.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.RelativeLayout;

public class SmallGiftFrameLayout {
	private View view;
	private AnimatorSet set = new AnimatorSet();
	private int mScreenHeigth;

	/**
	 * The cast requires the view's parent to be a RelativeLayout. Example: with height 1920, the
	 * bottom margin is 960 and the fly-out ends at translationY -960.
	 */
	public void setFly(final View view, final int mScreenHeigth) {
		view.post(new Runnable() {

			@Override
			public void run() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
						.getLayoutParams();
				params.setMargins(0, 0, 0, (int) (mScreenHeigth * 0.5));
				view.setLayoutParams(params);

				PropertyValuesHolder alphaHodler = PropertyValuesHolder
						.ofFloat("alpha", 0f, 1f);
				PropertyValuesHolder propertyHolder1 = PropertyValuesHolder
						.ofFloat("scaleX", 0, 1.5f);
				PropertyValuesHolder propertyHolder2 = PropertyValuesHolder
						.ofFloat("scaleY", 0, 1.5f);
				ObjectAnimator flyInAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, alphaHodler, propertyHolder1,
								propertyHolder2);
				flyInAnimator.setStartDelay(0);
				flyInAnimator.setDuration(1000);
				flyInAnimator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
						// Made visible at the first frame, so a view that starts hidden shows up
						// only once alpha and scale begin at 0.
						view.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}

				});

				// Animates translationY from 0 to 0 over 1000 ms, which holds the view still
				// between fly-in and fly-out.
				PropertyValuesHolder alphaHodler2 = PropertyValuesHolder
						.ofFloat("translationY", 0, 0f);
				ObjectAnimator pauseAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, alphaHodler2);
				pauseAnimator.setStartDelay(0);
				pauseAnimator.setDuration(1000);

				PropertyValuesHolder propertyHolder3 = PropertyValuesHolder
						.ofFloat("translationY", 0, -(int)(mScreenHeigth * 0.5));
				PropertyValuesHolder propertyHolder4 = PropertyValuesHolder
						.ofFloat("scaleX", 1.5f, 0);
				PropertyValuesHolder propertyHolder5 = PropertyValuesHolder
						.ofFloat("scaleY", 1.5f, 0);
				PropertyValuesHolder propertyHolder6 = PropertyValuesHolder
						.ofFloat("alpha", 1.0f, 0f);
				ObjectAnimator flyOutAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, propertyHolder3, propertyHolder4,
								propertyHolder5, propertyHolder6);
				flyOutAnimator.setStartDelay(0);
				flyOutAnimator.setDuration(2000);

				flyOutAnimator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Hiding at the end leaves the view at alpha 0 and scale 0 but also GONE,
						// so it takes no space until setFly shows it again.
						view.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}
				});
				// Runs fly-in, hold and fly-out one after another, 4000 ms in total.
				set.playSequentially(flyInAnimator, pauseAnimator, flyOutAnimator);
				set.start();
			}
		});
	}

	public void setCancel() {
		set.cancel();
	}
}
