/*
 * Connects QNSurfaceActivity's two track-window fields to its layout. The constructor looks up the
 * full-screen and the small track view by id and type and assigns them to the target. unbind
 * clears both fields and drops the target.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;

public class QNSurfaceActivity_ViewBinding<T extends QNSurfaceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QNSurfaceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.trackWindowFullScreen = Utils.findRequiredViewAsType(source, R.id.track_window_full_screen, "field 'trackWindowFullScreen'", UserTrackViewFullScreen.class);
    target.trackWindowA = Utils.findRequiredViewAsType(source, R.id.track_window_a, "field 'trackWindowA'", UserTrackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trackWindowFullScreen = null;
    target.trackWindowA = null;

    this.target = null;
  }
}
