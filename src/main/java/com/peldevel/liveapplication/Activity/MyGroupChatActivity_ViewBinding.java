/*
 * Binds MyGroupChatActivity's back image and RecyclerView by id and sends clicks on the image to
 * the activity's onClick through ButterKnife's debouncing listener. unbind clears both fields,
 * removes that listener and drops the target, so calling it twice throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class MyGroupChatActivity_ViewBinding<T extends MyGroupChatActivity> implements Unbinder {
  protected T target;

  private View finidTextClickedView;

  @UiThread
  public MyGroupChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickedView = view;
    // The listener ignores the clicked view because onClick takes no arguments and serves only
    // this one image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.recyclerView = null;

    // Clearing the listener stops the image from keeping the activity reachable through the
    // anonymous listener.
    finidTextClickedView.setOnClickListener(null);
    finidTextClickedView = null;

    this.target = null;
  }
}
