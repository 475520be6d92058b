/*
 * Connects a RequestChatFragment's five view fields to the views with matching ids under a root
 * view, and later clears them. The constructor looks up each view with Butter Knife's Utils, which
 * also casts it to the field's type. unbind nulls the same five fields and then drops the target.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

public class RequestChatFragment_ViewBinding<T extends RequestChatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequestChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id xRecyclerView goes into the field named recyclerView; the quoted text only
    // names that field in lookup error messages.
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
    // Because target is set to null at the end, a second unbind on the same binding throws here,
    // so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    this.target = null;
  }
}
