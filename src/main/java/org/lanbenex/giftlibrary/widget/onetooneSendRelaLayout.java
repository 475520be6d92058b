/*
 * Slides a one-to-one send banner in from the right edge of a FrameLayout child, holds it, then
 * slides it out past the left edge. setFly posts the work to the view so its layout params exist.
 * setCancel stops the shared AnimatorSet.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.FrameLayout;

public class onetooneSendRelaLayout {
	private View view;
	private AnimatorSet set = new AnimatorSet();

	/**
	 * Example: with width 1080, translationX goes from 1080 to 21 in 1000 ms, stays at 21 for 1500
	 * ms, then goes to minus the view's measured width in 600 ms.
	 */
	public void setFly(final View view, final int mScreenWidth, final int mScreenHeigth) {
		view.post(new Runnable() {

			@Override
			public void run() {
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
				lp.setMargins(0, (int) (mScreenHeigth * 0.06), 0, 0);
				view.setLayoutParams(lp);
				view.setVisibility(View.VISIBLE);
				PropertyValuesHolder alphaHodler = PropertyValuesHolder
						.ofFloat("translationX", mScreenWidth, (int) (mScreenWidth * 0.02));
				ObjectAnimator flyInAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, alphaHodler);
				flyInAnimator.setStartDelay(0);
				flyInAnimator.setDuration(1000);

				PropertyValuesHolder alphaHodler1 = PropertyValuesHolder
						.ofFloat("translationX", (int) (mScreenWidth * 0.02), (int) (mScreenWidth * 0.02));
				ObjectAnimator pauseAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, alphaHodler1);
				pauseAnimator.setStartDelay(0);
				pauseAnimator.setDuration(1500);

				PropertyValuesHolder alphaHodler2 = PropertyValuesHolder
						.ofFloat("translationX", (int) (mScreenWidth * 0.02), -getViewWidth(view));
				ObjectAnimator flyOutAnimator = ObjectAnimator
						.ofPropertyValuesHolder(view, alphaHodler2);
				flyOutAnimator.setStartDelay(0);
				flyOutAnimator.setDuration(600);

				// after and before order the three animators as fly-in, pause, then fly-out.
				set.play(pauseAnimator).after(flyInAnimator).before(flyOutAnimator);
				set.start();
			}
		});
	}

	/**
	 * Measures with UNSPECIFIED specs so the view reports its natural width even before layout.
	 * Returns 0 for null.
	 */
	public int getViewWidth(View view) {
		if (view == null)return 0;

		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(widthMeasureSpec,heightMeasureSpec);
		view.getMeasuredHeight();
		return view.getMeasuredWidth();
	}

	public void setCancel() {
		set.cancel();
	}
}
