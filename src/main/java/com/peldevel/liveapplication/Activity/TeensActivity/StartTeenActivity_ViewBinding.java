/*
 * Connects StartTeenActivity's finish image and confirm text to the layout. Each gets a debouncing
 * click listener that passes the tapped view to onViewClicked, whose switch on the id chooses
 * between opening the password screen and finishing. finishClickView and SureClickView keep the
 * views so that unbind can remove the listeners after the activity's fields are nulled. A second
 * unbind call throws IllegalStateException.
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

public class StartTeenActivity_ViewBinding<T extends StartTeenActivity> implements Unbinder {
  protected T target;

  private View finishClickView;

  private View SureClickView;

  @UiThread
  public StartTeenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    finishClickView = view;
    // Debouncing stops a quick double tap on a view from running onViewClicked twice before the
    // first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SureText, "field 'SureText' and method 'onViewClicked'");
    target.SureText = Utils.castView(view, R.id.SureText, "field 'SureText'", TextView.class);
    SureClickView = view;
    // Passing the view on lets the shared handler compare its id with R.id.SureText.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.SureText = null;

      finishClickView.setOnClickListener(null);
      finishClickView = null;

      SureClickView.setOnClickListener(null);
      SureClickView = null;


    this.target = null;
  }
}
