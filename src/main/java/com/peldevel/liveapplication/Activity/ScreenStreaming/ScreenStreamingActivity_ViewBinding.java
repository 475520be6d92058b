/*
 * Binds ScreenStreamingActivity's activityPopup layout from source and clears it in unbind(). No
 * listeners are attached, so only target is held.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.peldevel.liveapplication.R;

/**
 * ButterKnife binding of ScreenStreamingActivity, written as the generator writes it.
 */
public class ScreenStreamingActivity_ViewBinding<T extends ScreenStreamingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenStreamingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.activityPopup is missing from source or is not a
    // RelativeLayout.
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityPopup = null;


    this.target = null;
  }
}
