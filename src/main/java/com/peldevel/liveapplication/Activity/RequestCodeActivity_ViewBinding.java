/*
 * ButterKnife view binding for RequestCodeActivity. The constructor finds each required view in
 * the source layout and stores it in the activity's fields. It gives the three clickable views a
 * debouncing listener that forwards to onViewClicked. unbind undoes all of this exactly once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class RequestCodeActivity_ViewBinding<T extends RequestCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here so that unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131297110;

  private View view2131297388;

  private View view2131297771;

  @UiThread
  public RequestCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail with an exception naming the field if the id is missing
    // or the view has another type.
    view = Utils.findRequiredView(source, R.id.upBackLinear, "field 'upBackLinear' and method 'onViewClicked'");
    target.upBackLinear = Utils.castView(view, R.id.upBackLinear, "field 'upBackLinear'", LinearLayout.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field gets no listener, so it is only looked up and cast.
    target.requestCodeEdit = Utils.findRequiredViewAsType(source, R.id.requestCodeEdit, "field 'requestCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.requestSureText, "field 'requestSureText' and method 'onViewClicked'");
    target.requestSureText = Utils.castView(view, R.id.requestSureText, "field 'requestSureText'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    view2131297110 = view;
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
    // A second call to unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.upBackLinear = null;
    target.requestCodeEdit = null;
    target.requestSureText = null;
    target.loginText = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference target.
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    this.target = null;
  }
}
