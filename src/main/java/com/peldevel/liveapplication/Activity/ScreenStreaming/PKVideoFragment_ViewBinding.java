/*
 * Fills fifteen view fields of PKVideoFragment from the inflated source view when constructed, and
 * sets each one back to null in unbind. The constructor looks the views up one after another, and
 * each must exist under source with the expected type, so the layout and these fields have to
 * change together. After unbind the binding no longer refers to the fragment, and a second unbind
 * throws.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;

/**
 * T may be PKVideoFragment or a subclass of it; target is kept only so unbind can reach the same
 * fields it filled.
 */
public class PKVideoFragment_ViewBinding<T extends PKVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PKVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the named class, and the quoted field text only feeds that message. A
    // throw partway through leaves every field assigned above it still set on the fragment.
    target.fragmentSurfaceView = Utils.findRequiredViewAsType(source, R.id.fragment_surfaceView, "field 'fragmentSurfaceView'", RelativeLayout.class);
    target.trackWindowFullScreen = Utils.findRequiredViewAsType(source, R.id.track_window_full_screen, "field 'trackWindowFullScreen'", UserTrackViewFullScreen.class);
    target.trackWindowA = Utils.findRequiredViewAsType(source, R.id.track_window_a, "field 'trackWindowA'", UserTrackView.class);
    target.timeProgressFrame = Utils.findRequiredViewAsType(source, R.id.timeProgressFrame, "field 'timeProgressFrame'", FrameLayout.class);
    target.timeRela = Utils.findRequiredViewAsType(source, R.id.timeRela, "field 'timeRela'", RelativeLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.leftGiftText = Utils.findRequiredViewAsType(source, R.id.leftGiftText, "field 'leftGiftText'", TextView.class);
    target.rightGiftText = Utils.findRequiredViewAsType(source, R.id.rightGiftText, "field 'rightGiftText'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    target.pkResultLeft = Utils.findRequiredViewAsType(source, R.id.pkResultLeft, "field 'pkResultLeft'", ImageView.class);
    target.pkResultRight = Utils.findRequiredViewAsType(source, R.id.pkResultRight, "field 'pkResultRight'", ImageView.class);
    target.pkResultRela = Utils.findRequiredViewAsType(source, R.id.pkResultRela, "field 'pkResultRela'", FrameLayout.class);
    target.pkResultCenter = Utils.findRequiredViewAsType(source, R.id.pkResultCenter, "field 'pkResultCenter'", ImageView.class);
    target.pkResultdraw = Utils.findRequiredViewAsType(source, R.id.pkResultdraw, "field 'pkResultdraw'", FrameLayout.class);
    target.Screen = Utils.findRequiredViewAsType(source, R.id.Screen, "field 'Screen'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to views it no longer shows, so they can
    // be collected while the fragment object itself is still alive.
    target.fragmentSurfaceView = null;
    target.trackWindowFullScreen = null;
    target.trackWindowA = null;
    target.timeProgressFrame = null;
    target.timeRela = null;
    target.timeText = null;
    target.leftGiftText = null;
    target.rightGiftText = null;
    target.progressBarHealthy = null;
    target.pkResultLeft = null;
    target.pkResultRight = null;
    target.pkResultRela = null;
    target.pkResultCenter = null;
    target.pkResultdraw = null;
    target.Screen = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
