/*
 * Connects RecommendDetailActivity's view fields to views found under a source view, and sends
 * clicks on finidText to target.onClick(). The constructor looks up each required id, casts it to
 * the field's type, and keeps the target and the clickable view. unbind() reverses this: it nulls
 * every field, detaches the listener and drops the target, so it can succeed only once.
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

public class RecommendDetailActivity_ViewBinding<T extends RecommendDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.finidText because unbind() nulls that field before it removes the click
   * listener from this view.
   */
  private View finidTextView;

  @UiThread
  public RecommendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // ButterKnife's DebouncingOnClickListener lets only the first of several rapid clicks reach
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.tuijianNum = Utils.findRequiredViewAsType(source, R.id.tuijianNum, "field 'tuijianNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() leaves target null, so a second call lands here and throws; each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.tuijianNum = null;

    finidTextView.setOnClickListener(null);
    finidTextView = null;

    this.target = null;
  }
}
