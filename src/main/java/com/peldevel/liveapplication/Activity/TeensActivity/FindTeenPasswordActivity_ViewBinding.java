/*
 * Connects FindTeenPasswordActivity's back image and instruction text to the layout. The image
 * gets a debouncing click listener that calls the no-argument onViewClicked. The text view is only
 * looked up and cast. unbind clears both fields, detaches the listener and throws
 * IllegalStateException on a second call.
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

public class FindTeenPasswordActivity_ViewBinding<T extends FindTeenPasswordActivity> implements Unbinder {
  protected T target;

  private View finidTextClickView;

  @UiThread
  public FindTeenPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because the back image is the only clickable view, so
        // nothing needs telling apart.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails if the id is
    // absent or the view has another type.
    target.tishiText = Utils.findRequiredViewAsType(source, R.id.tishiText, "field 'tishiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.tishiText = null;

      // The kept click view is the only way to reach the image after its field is nulled above, so
      // the listener is removed through it.
      finidTextClickView.setOnClickListener(null);
      finidTextClickView = null;


    this.target = null;
  }
}
