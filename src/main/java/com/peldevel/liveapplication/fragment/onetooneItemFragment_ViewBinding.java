/*
 * Looks up five required views inside a source view and stores them in onetooneItemFragment's
 * fields, and unbind sets those fields back to null. A missing or wrongly typed view makes the
 * constructor throw, and a second call to unbind throws IllegalStateException.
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

public class onetooneItemFragment_ViewBinding<T extends onetooneItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public onetooneItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or has the wrong type, and the message names the
    // field.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xRecyclerView'", RecyclerView.class);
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

    target.xRecyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Cleared last so that the null check above catches a second call.
    this.target = null;
  }
}
