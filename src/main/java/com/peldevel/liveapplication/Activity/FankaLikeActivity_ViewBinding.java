/*
 * Binds a FankaLikeActivity's close image, indicator and pager to its fields, and sends debounced
 * clicks on the image to the no-argument onViewClicked. Only that image is kept here, so that
 * unbind can detach its listener after nulling the three fields and before clearing the target.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FankaLikeActivity_ViewBinding<T extends FankaLikeActivity> implements Unbinder {
  protected T target;

  private View clickableFinidText;

  @UiThread
  public FankaLikeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    clickableFinidText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument; only this one view is
        // wired to it.
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.indicator = null;
    target.pager = null;

    clickableFinidText.setOnClickListener(null);
    clickableFinidText = null;


    this.target = null;
  }
}
