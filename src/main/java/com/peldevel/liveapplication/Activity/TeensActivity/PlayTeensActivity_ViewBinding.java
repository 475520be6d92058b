/*
 * Connects PlayTeensActivity's video view, close image and background image to the layout. Only
 * the close image gets a click listener: a debouncing one that calls the no-argument
 * onViewClicked. The video and background views are only looked up and cast. unbind nulls all
 * three fields, detaches the listener through the kept closeClickView and throws
 * IllegalStateException if called again.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.R;

public class PlayTeensActivity_ViewBinding<T extends PlayTeensActivity> implements Unbinder {
  protected T target;

  private View closeClickView;

  @UiThread
  public PlayTeensActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The video view has to be bound before onCreate calls settingVideo, because settingVideo
    // configures this field directly.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'videoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.closeTeenImg, "field 'closeTeenImg' and method 'onViewClicked'");
    target.closeTeenImg = Utils.castView(view, R.id.closeTeenImg, "field 'closeTeenImg'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This is the view that settingVideo later hands to the player as its buffering indicator.
    target.imgViewBackground = Utils.findRequiredViewAsType(source, R.id.imgViewBackground, "field 'imgViewBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.closeTeenImg = null;
    target.imgViewBackground = null;

      // The listener is removed through the kept view, because closeTeenImg has already been
      // nulled.
      closeClickView.setOnClickListener(null);
      closeClickView = null;


    this.target = null;
  }
}
