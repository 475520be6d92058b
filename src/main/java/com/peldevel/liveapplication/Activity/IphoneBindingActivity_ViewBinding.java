/*
 * Connects an IphoneBindingActivity's views to its fields and sends clicks on three of them to its
 * onClick, using Butter Knife's helpers. The constructor finds each id under the source view and
 * casts it to the field's widget type. It keeps each clickable view in a private field, so unbind
 * can later detach the listeners and clear every reference. unbind works once only: it nulls
 * target, so a second call throws.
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

public class IphoneBindingActivity_ViewBinding<T extends IphoneBindingActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own reference to each clickable view because unbind clears the
   * activity's fields before it removes the listeners.
   */
  private View view2131296769;

  private View view2131296832;

  private View view2131297110;

  @UiThread
  public IphoneBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is passed so that a missing or mistyped id can be reported by field
    // name.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    // The debouncing listener collapses rapid repeat taps into one call to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and the binding keeps no
    // reference to them.
    target.iphoneNumber = Utils.findRequiredViewAsType(source, R.id.iphoneNumber, "field 'iphoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onClick'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.iphoneNumber = null;
    target.code = null;
    target.getCode = null;
    target.loginText = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were nulled just above.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    this.target = null;
  }
}
