/*
 * Connects VideoFragment's VideoView and placeholder fields to the views with those ids under the
 * source view, and sets both back to null on unbind. The constructor needs the fragment's view to
 * exist already, and unbind may be called only once.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", NodePlayerView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.VideoView = null;
    target.placeholder = null;

    this.target = null;
  }
}
