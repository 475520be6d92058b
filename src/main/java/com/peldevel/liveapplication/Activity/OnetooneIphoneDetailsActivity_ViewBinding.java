/*
 * Looks up the close image, avatar image, name text and list view in the details activity's layout
 * and stores them in the target's fields. Clicks on the close image go to onViewClicked through
 * ButterKnife's debouncing listener. The constructor runs on the UI thread after the layout is
 * set. unbind then clears every field and the listener, and may be called only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class OnetooneIphoneDetailsActivity_ViewBinding<T extends OnetooneIphoneDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can detach the click listener, which holds a reference to the
   * target.
   */
  private View finishClickView;

  @UiThread
  public OnetooneIphoneDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headUrlImg = Utils.findRequiredViewAsType(source, R.id.headUrlImg, "field 'headUrlImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.headUrlImg = null;
    target.nameText = null;
    target.recyclerView = null;

    finishClickView.setOnClickListener(null);
    finishClickView = null;

    this.target = null;
  }
}
