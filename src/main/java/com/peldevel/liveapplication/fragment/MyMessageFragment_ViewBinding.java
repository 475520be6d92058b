/*
 * Binds MyMessageFragment's recyclerView field to the layout's xRecyclerView and clears it again
 * in unbind.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.peldevel.liveapplication.R;

/**
 * ButterKnife binding of MyMessageFragment, written as the generator writes it.
 */
public class MyMessageFragment_ViewBinding<T extends MyMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if that id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field drops the fragment's reference to the view.
    target.recyclerView = null;


    this.target = null;
  }
}
