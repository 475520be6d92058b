/*
 * Connects LogoutActivity's layout to its fields. The constructor looks up three views in source,
 * stores them on the target, and routes taps on finidText and logoutText to target.onClick through
 * debouncing listeners that drop rapid repeat taps. unbind reverses this by nulling the fields and
 * detaching both listeners.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class LogoutActivity_ViewBinding<T extends LogoutActivity> implements Unbinder {
  protected T target;

  private View finidTextView;

  private View logoutTextView;

  @UiThread
  public LogoutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    // Kept here so unbind can still detach the listener after the target's field has been cleared.
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutText, "field 'logoutText' and method 'onClick'");
    target.logoutText = Utils.castView(view, R.id.logoutText, "field 'logoutText'", TextView.class);
    logoutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.logoutText = null;
    target.contentText = null;

    finidTextView.setOnClickListener(null);
    finidTextView = null;
    logoutTextView.setOnClickListener(null);
    logoutTextView = null;

    this.target = null;
  }
}
