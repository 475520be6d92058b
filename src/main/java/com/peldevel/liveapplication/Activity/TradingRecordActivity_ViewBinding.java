/*
 * Connects TradingRecordActivity's annotated fields to the views in its layout and wires the back
 * icon's click to onViewClicked. The constructor looks up each view by id and fails if it is
 * missing, and unbind reverses every assignment.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

public class TradingRecordActivity_ViewBinding<T extends TradingRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view2131296768;

  @UiThread
  public TradingRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up the view once and keeps it in view for both the field assignment and the click
    // wiring below.
    target.finidText = Utils.castView(view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'"), R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Removing the listener drops its reference to the activity before the stored view is cleared.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    this.target = null;
  }
}
