/*
 * Connects MyAppointmentActivity's annotated fields to views in its inflated layout and routes
 * taps on finidText to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. unbind later reverses this by clearing the fields and the click
 * listener.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyAppointmentActivity_ViewBinding<T extends MyAppointmentActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the finidText view so that unbind can still detach its click listener after the target
   * field has been cleared.
   */
  private View view2131296768;

  @UiThread
  public MyAppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.indicator = null;
    target.pager = null;
    target.nameText = null;

    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    this.target = null;
  }
}
