/*
 * Binds LiveVideoActivity's Linear container from source and clears it in unbind(). There are no
 * click listeners, so no views are kept here.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.peldevel.liveapplication.R;

/**
 * ButterKnife binding of LiveVideoActivity, written as the generator writes it.
 */
public class LiveVideoActivity_ViewBinding<T extends LiveVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no R.id.Linear or if that view is not a
    // LinearLayout.
    target.Linear = Utils.findRequiredViewAsType(source, R.id.Linear, "field 'Linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Linear = null;


    this.target = null;
  }
}
