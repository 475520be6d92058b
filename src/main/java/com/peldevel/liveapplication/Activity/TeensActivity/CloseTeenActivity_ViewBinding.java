/*
 * Connects CloseTeenActivity's fields to its layout. Each view is found by id in the source view
 * and cast to the field's type. Each of the three clickable views gets a debouncing listener that
 * passes the tapped view to onViewClicked, whose switch on the id tells them apart. The three
 * ClickView fields keep those views so that unbind can detach their listeners. unbind clears the
 * activity's fields and this object's references. It works once: a second call throws
 * IllegalStateException because target is already null.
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

public class CloseTeenActivity_ViewBinding<T extends CloseTeenActivity> implements Unbinder {
  protected T target;

  private View finidTextClickView;

  private View SureTextClickView;

  private View forgetPasswordClickView;

  @UiThread
  public CloseTeenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap on confirm does not run the password check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code view has no click handler, so only its field is set and no view is kept for unbind.
    target.scvEdittext = Utils.findRequiredViewAsType(source, R.id.scv_edittext, "field 'scvEdittext'", SecurityCodeView.class);
    view = Utils.findRequiredView(source, R.id.SureText, "field 'SureText' and method 'onViewClicked'");
    target.SureText = Utils.castView(view, R.id.SureText, "field 'SureText'", TextView.class);
    SureTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    forgetPasswordClickView = view;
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
    // A null target marks the bindings as already cleared, which turns a repeated unbind into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.scvEdittext = null;
    target.SureText = null;
    target.forgetPassword = null;

      // Removing the listeners stops the views from calling back into an activity whose fields are
      // now null.
      finidTextClickView.setOnClickListener(null);
      finidTextClickView = null;

      SureTextClickView.setOnClickListener(null);
      SureTextClickView = null;

      forgetPasswordClickView.setOnClickListener(null);
      forgetPasswordClickView = null;


    this.target = null;
  }
}
