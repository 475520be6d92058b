/*
 * Binds the LookVideoListActivity layout onto the activity's fields and sends clicks on clearEdit,
 * calcelFinish and shuaxinText to its onClick(View). The constructor throws if any required id is
 * missing or has the wrong type, and it keeps private references to the three clickable views.
 * unbind() uses those references to remove the listeners after it nulls the activity's fields. It
 * may run once; a second call throws IllegalStateException.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

public class LookVideoListActivity_ViewBinding<T extends LookVideoListActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here apart from the target's fields, so unbind() can detach
   * their listeners after those fields are nulled.
   */
  private View clearEditClickView;

  private View calcelFinishClickView;

  private View shuaxinTextClickView;

  @UiThread
  public LookVideoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // The view is fetched once, cast for the field and reused for the listener, so both refer to
    // the same widget.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'onClick'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", ImageView.class);
    clearEditClickView = view;
    // All three views share target.onClick, which switches on the view id; the debouncing listener
    // drops a repeat click that arrives before the previous one is let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calcelFinish, "field 'calcelFinish' and method 'onClick'");
    target.calcelFinish = Utils.castView(view, R.id.calcelFinish, "field 'calcelFinish'", TextView.class);
    calcelFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuaxinText, "field 'shuaxinText' and method 'onClick'");
    target.shuaxinText = Utils.castView(view, R.id.shuaxinText, "field 'shuaxinText'", TextView.class);
    shuaxinTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calcelFinishLinear = Utils.findRequiredViewAsType(source, R.id.calcelFinishLinear, "field 'calcelFinishLinear'", LinearLayout.class);
    // The field name differs from the layout id: recyclerView is bound to R.id.xRecyclerView.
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
    // Guards against a second unbind, when the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchImg = null;
    target.searchEdit = null;
    target.clearEdit = null;
    target.calcelFinish = null;
    target.shuaxinText = null;
    target.calcelFinishLinear = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Listeners are removed through the private copies, since the target's fields were set to null
    // above.
    clearEditClickView.setOnClickListener(null);
    clearEditClickView = null;
    calcelFinishClickView.setOnClickListener(null);
    calcelFinishClickView = null;
    shuaxinTextClickView.setOnClickListener(null);
    shuaxinTextClickView = null;

    // Clearing the target marks this binding as spent, which the guard above checks.
    this.target = null;
  }
}
