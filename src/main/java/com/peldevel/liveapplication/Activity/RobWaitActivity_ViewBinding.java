/*
 * ButterKnife view binding for RobWaitActivity. The constructor looks up the head image and price
 * text, which have no listeners. It gives the close view a debouncing listener that calls the
 * activity's no-argument onClick. unbind clears the fields and that listener once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.RoundImageView;

public class RobWaitActivity_ViewBinding<T extends RobWaitActivity> implements Unbinder {
  protected T target;

  private View view2131296633;

  @UiThread
  public RobWaitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, naming the field.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundImageView.class);
    target.getPriceText = Utils.findRequiredViewAsType(source, R.id.getPriceText, "field 'getPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeLinear, "field 'closeLinear' and method 'onClick'");
    target.closeLinear = Utils.castView(view, R.id.closeLinear, "field 'closeLinear'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.getPriceText = null;
    target.closeLinear = null;

    // Only the close view had a listener, so it is the only one detached.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;

    this.target = null;
  }
}
