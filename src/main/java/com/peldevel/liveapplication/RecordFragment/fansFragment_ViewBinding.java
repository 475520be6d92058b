/*
 * Copies views from the fragment's inflated layout into fansFragment's fields when constructed,
 * and sets those fields back to null in unbind. The fragment reads the views only between these
 * two calls.
 */
package com.peldevel.liveapplication.RecordFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

/**
 * Binds the five views that fansFragment uses. Every lookup is required, so a missing id or a view
 * of the wrong type throws while the view is being bound.
 */
public class fansFragment_ViewBinding<T extends fansFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held only until unbind, which sets it to null.
   */
  protected T target;

  @UiThread
  public fansFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout id recyclerView fills the field mxRecyclerView, so the field and id names differ
    // here.
    target.mxRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mxRecyclerView'", RecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mxRecyclerView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.xrefreshview = null;

    // Dropping the reference releases the fragment and makes any later unbind call throw.
    this.target = null;
  }
}
