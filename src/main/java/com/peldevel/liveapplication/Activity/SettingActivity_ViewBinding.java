/*
 * Connects SettingActivity's views to its fields and click handler. The constructor looks up each
 * required view by id, casts it to the field's type and writes it into the target. The three
 * clickable views are routed to target.onViewClicked through ButterKnife's debouncing listener,
 * which drops rapid repeat clicks. unbind reverses this by nulling the target's view fields,
 * detaching the click listeners and releasing the target; a second call throws
 * IllegalStateException.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views are kept so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View finidTextView;

  private View exitTextView;

  private View logoutTextView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitText, "field 'exitText' and method 'onViewClicked'");
    target.exitText = Utils.castView(view, R.id.exitText, "field 'exitText'", RelativeLayout.class);
    exitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoutText, "field 'logoutText' and method 'onViewClicked'");
    target.logoutText = Utils.castView(view, R.id.logoutText, "field 'logoutText'", RelativeLayout.class);
    logoutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchBotton = Utils.findRequiredViewAsType(source, R.id.switchBotton, "field 'switchBotton'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.exitText = null;
    target.recyclerView = null;
    target.type = null;
    target.logoutText = null;
    target.switchBotton = null;

    finidTextView.setOnClickListener(null);
    finidTextView = null;
    exitTextView.setOnClickListener(null);
    exitTextView = null;
    logoutTextView.setOnClickListener(null);
    logoutTextView = null;

    this.target = null;
  }
}
