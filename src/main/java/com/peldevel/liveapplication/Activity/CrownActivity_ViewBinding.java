/*
 * Attaches CrownActivity's four view fields to views found in the given source layout and routes
 * clicks on the two images to the activity's onClick. unbind reverses both steps. The constructor
 * needs the layout to be in place already, and unbind can succeed only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrownActivity_ViewBinding<T extends CrownActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the markImg view so unbind can clear its click listener; the next field does the same
   * for finishImg.
   */
  private View view2131297127;

  private View view2131296769;

  @UiThread
  public CrownActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type, and the field
    // description is used in the message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.markImg, "field 'markImg' and method 'onClick'");
    target.markImg = Utils.castView(view, R.id.markImg, "field 'markImg'", ImageView.class);
    view2131297127 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.markImg = null;
    target.pager = null;
    target.finishImg = null;

    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    this.target = null;
  }
}
