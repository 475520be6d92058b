/*
 * Connects six views of the phone-binding screen to the activity's fields and wires three of them
 * (back image, get-code text and submit text) to the shared onViewClicked(View), which switches on
 * the view id. The two EditTexts and the title text are only looked up and type-checked. unbind
 * clears every field, removes the three listeners and then clears target, so a second call throws
 * IllegalStateException.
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

public class NewIphonebindingActivity_ViewBinding<T extends NewIphonebindingActivity> implements Unbinder {
  protected T target;

  /**
   * The three *Clickable fields keep the views given listeners so unbind can detach them.
   */
  private View finidTextClickable;

  private View getCodeClickable;

  private View loginTextClickable;

  @UiThread
  public NewIphonebindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if finidText is missing from source, and the description string goes into
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its own view, so the activity's switch can pick the action by id.
        target.onViewClicked(p0);
      }
    });
    // The input fields have no click binding, so a single typed lookup is enough.
    target.iphoneNumber = Utils.findRequiredViewAsType(source, R.id.iphoneNumber, "field 'iphoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextClickable = view;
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
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.iphoneNumber = null;
    target.code = null;
    target.getCode = null;
    target.loginText = null;
    target.nameText = null;

    // The listeners hold target, so they are removed before the references are dropped.
    finidTextClickable.setOnClickListener(null);
    finidTextClickable = null;
    getCodeClickable.setOnClickListener(null);
    getCodeClickable = null;
    loginTextClickable.setOnClickListener(null);
    loginTextClickable = null;

    // Cleared last, which makes the null check above the guard against a second unbind.
    this.target = null;
  }
}
