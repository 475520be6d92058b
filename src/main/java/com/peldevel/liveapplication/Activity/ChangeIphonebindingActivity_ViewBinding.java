/*
 * Connects ChangeIphonebindingActivity's annotated fields to the views of its layout and sends
 * clicks on the back, get-code and submit views to onViewClicked. The constructor looks up each
 * view by id and stores it in the target's field. It keeps its own references to the three
 * clickable views, so unbind can remove their listeners and clear every field.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class ChangeIphonebindingActivity_ViewBinding<T extends ChangeIphonebindingActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its being null marks the bindings as already
   * released.
   */
  protected T target;

  private View finidTextView;
  private View getCodeView;
  private View loginTextView;

  @UiThread
  public ChangeIphonebindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field, not a null, when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // The debouncing listener drops a click that comes too soon after another, which limits
    // repeated requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iphoneText = Utils.findRequiredViewAsType(source, R.id.iphoneText, "field 'iphoneText'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.iphoneText = null;
    target.code = null;
    target.getCode = null;
    target.loginText = null;
    target.nameText = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;

    this.target = null;
  }
}
