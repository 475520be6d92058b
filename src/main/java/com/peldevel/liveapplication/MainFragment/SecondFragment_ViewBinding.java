/*
 * Connects SecondFragment's refresh container, list, prompt text and popup layout to the views of
 * its layout when constructed; unbind sets those four fields back to null. No click listeners are
 * set, so unbind only clears fields.
 */
package com.peldevel.liveapplication.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

/**
 * ButterKnife binding of SecondFragment, written as the generator writes it.
 */
public class SecondFragment_ViewBinding<T extends SecondFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the fragment must unbind once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrefreshview = null;
    target.recyclerView = null;
    target.prompt = null;
    target.activityPopup = null;


    // Dropping the target lets the fragment be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
