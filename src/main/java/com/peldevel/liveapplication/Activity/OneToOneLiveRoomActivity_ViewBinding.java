/*
 * Binds the views of a one-to-one live room screen to fields of its activity and clears them
 * again. The constructor finds eight required views by id under the given root, checks each
 * against its expected class and writes it into the target. unbind sets those fields back to null
 * and drops the target, so it can run only once per binding.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;

/**
 * The type parameter lets the same binding fill the fields of OneToOneLiveRoomActivity or of any
 * subclass of it.
 */
public class OneToOneLiveRoomActivity_ViewBinding<T extends OneToOneLiveRoomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OneToOneLiveRoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another class, so a layout missing any of these eight ids cannot be bound.
    target.trackWindowFullScreen = Utils.findRequiredViewAsType(source, R.id.track_window_full_screen, "field 'trackWindowFullScreen'", UserTrackViewFullScreen.class);
    target.trackWindowA = Utils.findRequiredViewAsType(source, R.id.track_window_a, "field 'trackWindowA'", UserTrackView.class);
    target.controlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.control_fragment_container, "field 'controlFragmentContainer'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.giftRela = Utils.findRequiredViewAsType(source, R.id.giftRela, "field 'giftRela'", RelativeLayout.class);
    target.closeUserImg = Utils.findRequiredViewAsType(source, R.id.closeUserImg, "field 'closeUserImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trackWindowFullScreen = null;
    target.trackWindowA = null;
    target.controlFragmentContainer = null;
    target.frameLayout = null;
    target.svgaImg = null;
    target.llGiftParent = null;
    target.giftRela = null;
    target.closeUserImg = null;

    this.target = null;
  }
}
