/*
 * Binds RequestChatActivity's six view fields from the source view and sends clicks on cancelText
 * and startLinear to the same target.onClick(View), which tells them apart by id. Both clickable
 * views are also kept here, so unbind() can detach their listeners after clearing the target's
 * fields. unbind() then nulls the target and refuses a second call.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.RoundImageView;

public class RequestChatActivity_ViewBinding<T extends RequestChatActivity> implements Unbinder {
  protected T target;

  /**
   * This field and startLinearView hold the clickable views apart from the target's fields,
   * because unbind() nulls those fields before it detaches the listeners.
   */
  private View cancelTextView;

  private View startLinearView;

  @UiThread
  public RequestChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundImageView.class);
    target.getPriceText = Utils.findRequiredViewAsType(source, R.id.getPriceText, "field 'getPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'cancelText' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.cancelText, "field 'cancelText'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the switch on getId() in onClick takes the cancelText
        // branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startLinear, "field 'startLinear' and method 'onClick'");
    target.startLinear = Utils.castView(view, R.id.startLinear, "field 'startLinear'", LinearLayout.class);
    startLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as for cancelText. Here the passed view's id selects the startLinear
        // branch.
        target.onClick(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.startImg = Utils.findRequiredViewAsType(source, R.id.startImg, "field 'startImg'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call throws here instead of
    // touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.getPriceText = null;
    target.cancelText = null;
    target.startLinear = null;
    target.nameText = null;
    target.startImg = null;

    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    startLinearView.setOnClickListener(null);
    startLinearView = null;

    this.target = null;
  }
}
