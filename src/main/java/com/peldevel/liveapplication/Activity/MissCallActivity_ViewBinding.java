/*
 * Binds the MissCallActivity layout views into its fields and routes clicks on finidText and
 * recordText to target.onClick(View). The clicked view is passed along so the activity can switch
 * on its id. Each lookup throws if the id is missing from source or the view has the wrong type.
 * The two clickable views are kept in fields so unbind() can clear their listeners. unbind() then
 * nulls every bound field and target, so a second call throws IllegalStateException.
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

public class MissCallActivity_ViewBinding<T extends MissCallActivity> implements Unbinder {
  protected T target;

  private View finidTextView;

  private View recordTextView;

  @UiThread
  public MissCallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap finishes the activity or opens the record screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordText, "field 'recordText' and method 'onClick'");
    target.recordText = Utils.castView(view, R.id.recordText, "field 'recordText'", TextView.class);
    recordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recyclerView field is filled from the xRecyclerView id, so the field name and the layout
    // id differ here.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finidText = null;
    target.recordText = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Listeners are removed before the views are dropped because each anonymous listener holds a
    // reference to target.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    recordTextView.setOnClickListener(null);
    recordTextView = null;

    this.target = null;
  }
}
