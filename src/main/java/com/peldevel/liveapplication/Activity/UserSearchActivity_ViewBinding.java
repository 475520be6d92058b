/*
 * Binds the search screen's views to fields of the given activity and sends clicks on the cancel
 * view to its no-argument onClick, and unbind undoes all of it. The constructor looks up each view
 * by id in source and fails if a view is missing or has the wrong type. Only the cancel view gets
 * a listener, so only that view is kept, in view2131296548, for later removal. unbind runs once
 * after construction; a second call throws because target is already cleared.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class UserSearchActivity_ViewBinding<T extends UserSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so unbind can detach its click listener; it is set only in the
   * constructor.
   */
  private View view2131296548;

  @UiThread
  public UserSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.calcelFinish, "field 'calcelFinish' and method 'onClick'");
    target.calcelFinish = Utils.castView(view, R.id.calcelFinish, "field 'calcelFinish'", TextView.class);
    view2131296548 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step, so a repeat unbind throws here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searchImg = null;
    target.searchEdit = null;
    target.calcelFinish = null;
    target.xRecyclerView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;

    this.target = null;
  }
}
