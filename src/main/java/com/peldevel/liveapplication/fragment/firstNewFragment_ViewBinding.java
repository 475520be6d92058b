/*
 * Binds five view fields of a firstNewFragment to views under a root view, and clears them again.
 * The constructor looks each id up in source and casts it to the field's type, failing if the view
 * is absent or of another type. unbind must come after it and only once, because it nulls the
 * fields and then the target.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class firstNewFragment_ViewBinding<T extends firstNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public firstNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second release fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.xRecyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
