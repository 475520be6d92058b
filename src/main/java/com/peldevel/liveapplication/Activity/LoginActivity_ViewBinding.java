/*
 * Connects LoginActivity's ten annotated view fields to the inflated layout and routes clicks on
 * eight of them to onViewClicked. The constructor finds each view in source and casts it into the
 * target field. For each clickable view it also keeps the view and installs a
 * DebouncingOnClickListener. unbind reverses this by nulling the fields, removing the listeners
 * and dropping the target, and a second unbind throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null target is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of the eight View fields below keeps one clickable view, so unbind can remove its
   * listener without looking the view up again.
   */
  private View view2131296832;

  private View view2131297110;

  private View view2131297850;

  private View view2131296301;

  private View view2131297635;

  private View view2131297636;

  private View view2131296465;

  private View view2131297342;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iphoneNumber and code get fields but no listener. The lookup fails if either id is missing
    // from source or the view found is not an EditText.
    target.iphoneNumber = Utils.findRequiredViewAsType(source, R.id.iphoneNumber, "field 'iphoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // A view with a click handler is looked up once, cast into its field and then remembered. The
    // description string names both uses, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131296832 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches on the view id.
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
    view = Utils.findRequiredView(source, R.id.wxLogin, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wxLogin, "field 'wxLogin'", ImageView.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQLogin, "field 'QQLogin' and method 'onViewClicked'");
    target.QQLogin = Utils.castView(view, R.id.QQLogin, "field 'QQLogin'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUrl_1, "field 'textUrl1' and method 'onViewClicked'");
    target.textUrl1 = Utils.castView(view, R.id.textUrl_1, "field 'textUrl1'", TextView.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUrl_2, "field 'textUrl2' and method 'onViewClicked'");
    target.textUrl2 = Utils.castView(view, R.id.textUrl_2, "field 'textUrl2'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
    target.backLinear = Utils.castView(view, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolImg, "field 'protocolImg' and method 'onViewClicked'");
    target.protocolImg = Utils.castView(view, R.id.protocolImg, "field 'protocolImg'", ImageView.class);
    view2131297342 = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iphoneNumber = null;
    target.code = null;
    target.getCode = null;
    target.loginText = null;
    target.wxLogin = null;
    target.QQLogin = null;
    target.textUrl1 = null;
    target.textUrl2 = null;
    target.backLinear = null;
    target.protocolImg = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity after unbind.
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;

    this.target = null;
  }
}
