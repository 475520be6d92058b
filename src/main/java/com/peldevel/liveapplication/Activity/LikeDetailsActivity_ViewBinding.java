/*
 * Connects LikeDetailsActivity's annotated view fields to views found in the source layout and
 * routes clicks on finishImg to onViewClicked. unbind later nulls those fields and removes the
 * click listener, and it can be called only once per binding.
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

public class LikeDetailsActivity_ViewBinding<T extends LikeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from finishImg.
   */
  private View view2131296769;

  @UiThread
  public LikeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description, naming the field and method, if the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and checked against its declared type in one call.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.titleText = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Removing the listener drops its reference to target along with the field references.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    this.target = null;
  }
}
