/*
 * Binds ChangeNameActivity's fields to their layout views by id and routes clicks on the back,
 * save and clear views to onViewClicked through debouncing listeners. It keeps references to those
 * three clickable views so unbind can remove their listeners; unbind also clears the target's
 * fields.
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

public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  protected T target;

  private View finidTextView;
  private View saveTextView;
  private View clearNameTextView;

  @UiThread
  public ChangeNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws with this description instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // Each clickable view shares the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearNameText, "field 'clearNameText' and method 'onViewClicked'");
    target.clearNameText = Utils.castView(view, R.id.clearNameText, "field 'clearNameText'", ImageView.class);
    clearNameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setInputNumber = Utils.findRequiredViewAsType(source, R.id.setInputNumber, "field 'setInputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.saveText = null;
    target.nameEditText = null;
    target.clearNameText = null;
    target.setInputNumber = null;

    // Listeners are cleared before the stored views are dropped, so the views stop referring to
    // the activity.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
    clearNameTextView.setOnClickListener(null);
    clearNameTextView = null;

    this.target = null;
  }
}
