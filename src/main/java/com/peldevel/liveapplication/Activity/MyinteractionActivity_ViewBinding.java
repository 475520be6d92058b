/*
 * Connects the interaction screen's back image, tab indicator and pager to the activity's fields,
 * and sends back-image clicks to its no-argument onViewClicked. unbind clears those fields,
 * detaches the listener and clears target. A second call throws.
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

public class MyinteractionActivity_ViewBinding<T extends MyinteractionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set in the constructor.
   */
  private View finidTextClickable;

  @UiThread
  public MyinteractionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is passed on without the view, to match the handler's empty parameter list.
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.indicator = null;
    target.pager = null;

    finidTextClickable.setOnClickListener(null);
    finidTextClickable = null;

    this.target = null;
  }
}
