/*
 * Binds setSurePasswordActivity's close image, code input and confirm text to its fields. Taps on
 * both the close image and the confirm text go to the one onViewClicked method, which tells them
 * apart by view id. The two clickable views are also kept here so unbind can remove their
 * listeners. unbind clears every field and works only once.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.SecurityCodeView;

public class setSurePasswordActivity_ViewBinding<T extends setSurePasswordActivity> implements Unbinder {
  protected T target;

  private View finidTextView;

  private View sureTextView;

  @UiThread
  public setSurePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The code input gets no click listener; the activity registers itself as its
    // InputCompleteListener instead.
    target.scvEdittext = Utils.findRequiredViewAsType(source, R.id.scv_edittext, "field 'scvEdittext'", SecurityCodeView.class);
    view = Utils.findRequiredView(source, R.id.SureText, "field 'SureText' and method 'onViewClicked'");
    target.SureText = Utils.castView(view, R.id.SureText, "field 'SureText'", TextView.class);
    sureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end of unbind makes a repeat call fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.scvEdittext = null;
    target.SureText = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the activity.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    sureTextView.setOnClickListener(null);
    sureTextView = null;

    this.target = null;
  }
}
