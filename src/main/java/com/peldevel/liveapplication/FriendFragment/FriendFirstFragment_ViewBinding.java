/*
 * Finds the five views the fragment uses in the inflated layout and assigns them when constructed;
 * unbind sets them back to null. findRequiredViewAsType fails if an id is absent or its view has
 * another type.
 */
package com.peldevel.liveapplication.FriendFragment;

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

public class FriendFirstFragment_ViewBinding<T extends FriendFirstFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FriendFirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.xrefreshview = null;
    target.recyclerView = null;

    this.target = null;
  }
}
