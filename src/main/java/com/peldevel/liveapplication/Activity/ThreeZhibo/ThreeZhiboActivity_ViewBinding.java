/*
 * Binds the ThreeZhiboActivity layout to the activity's fields. These include a full-screen track
 * view, three smaller track views (A, B and Top), a fragment container, and top, left and right
 * groups, each with name text, a gift image and text, and a row layout. Left and right also have
 * an image and a mic image, and top has a mic image. Seven views send taps to the target's single
 * onClick with the tapped view: the top mic image, plus each group's gift image and row layout.
 * Those seven are stored here so unbind can detach their listeners after nulling every bound
 * field.
 */
package com.peldevel.liveapplication.Activity.ThreeZhibo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;

public class ThreeZhiboActivity_ViewBinding<T extends ThreeZhiboActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can remove its listener; the
   * target's own fields are cleared separately.
   */
  private View topMicImgView;

  private View topGiftImgView;

  private View topLinearView;

  private View leftGiftImgView;

  private View leftLinearView;

  private View rightGiftImgView;

  private View rightLinearView;

  @UiThread
  public ThreeZhiboActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, while plain fields use findRequiredViewAsType,
    // which finds and casts in one step.
    View view;
    target.trackWindowFullScreen = Utils.findRequiredViewAsType(source, R.id.track_window_full_screen, "field 'trackWindowFullScreen'", UserTrackViewFullScreen.class);
    target.trackWindowA = Utils.findRequiredViewAsType(source, R.id.track_window_a, "field 'trackWindowA'", UserTrackView.class);
    target.trackWindowB = Utils.findRequiredViewAsType(source, R.id.track_window_b, "field 'trackWindowB'", UserTrackView.class);
    target.controlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.control_fragment_container, "field 'controlFragmentContainer'", FrameLayout.class);
    // The description names both the field and the method and appears in the error thrown if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.topMicImg, "field 'topMicImg' and method 'onClick'");
    target.topMicImg = Utils.castView(view, R.id.topMicImg, "field 'topMicImg'", ImageView.class);
    topMicImgView = view;
    // onClick receives the tapped view, which is the only way it can tell the seven tap sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNameText = Utils.findRequiredViewAsType(source, R.id.topNameText, "field 'topNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topGiftImg, "field 'topGiftImg' and method 'onClick'");
    target.topGiftImg = Utils.castView(view, R.id.topGiftImg, "field 'topGiftImg'", ImageView.class);
    topGiftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topGiftText = Utils.findRequiredViewAsType(source, R.id.topGiftText, "field 'topGiftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLinear, "field 'topLinear' and method 'onClick'");
    target.topLinear = Utils.castView(view, R.id.topLinear, "field 'topLinear'", LinearLayout.class);
    topLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Left group: the image, mic image, name text and gift text are bound without listeners; only
    // the gift image and the row take taps.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.leftImg, "field 'leftImg'", ImageView.class);
    target.leftMicImg = Utils.findRequiredViewAsType(source, R.id.leftMicImg, "field 'leftMicImg'", ImageView.class);
    target.leftNameText = Utils.findRequiredViewAsType(source, R.id.leftNameText, "field 'leftNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftGiftImg, "field 'leftGiftImg' and method 'onClick'");
    target.leftGiftImg = Utils.castView(view, R.id.leftGiftImg, "field 'leftGiftImg'", ImageView.class);
    leftGiftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftGiftText = Utils.findRequiredViewAsType(source, R.id.leftGiftText, "field 'leftGiftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftLinear, "field 'leftLinear' and method 'onClick'");
    target.leftLinear = Utils.castView(view, R.id.leftLinear, "field 'leftLinear'", LinearLayout.class);
    leftLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right group follows the left one, with the same two clickable views.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.rightMicImg = Utils.findRequiredViewAsType(source, R.id.rightMicImg, "field 'rightMicImg'", ImageView.class);
    target.rightNameText = Utils.findRequiredViewAsType(source, R.id.rightNameText, "field 'rightNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightGiftImg, "field 'rightGiftImg' and method 'onClick'");
    target.rightGiftImg = Utils.castView(view, R.id.rightGiftImg, "field 'rightGiftImg'", ImageView.class);
    rightGiftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightGiftText = Utils.findRequiredViewAsType(source, R.id.rightGiftText, "field 'rightGiftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightLinear, "field 'rightLinear' and method 'onClick'");
    target.rightLinear = Utils.castView(view, R.id.rightLinear, "field 'rightLinear'", LinearLayout.class);
    rightLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, like the other track views and the fragment container.
    target.trackWindowTop = Utils.findRequiredViewAsType(source, R.id.track_window_Top, "field 'trackWindowTop'", UserTrackView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since target is nulled only at the end of a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity keeps no views after unbind.
    target.trackWindowFullScreen = null;
    target.trackWindowA = null;
    target.trackWindowB = null;
    target.controlFragmentContainer = null;
    target.topMicImg = null;
    target.topNameText = null;
    target.topGiftImg = null;
    target.topGiftText = null;
    target.topLinear = null;
    target.leftImg = null;
    target.leftMicImg = null;
    target.leftNameText = null;
    target.leftGiftImg = null;
    target.leftGiftText = null;
    target.leftLinear = null;
    target.rightImg = null;
    target.rightMicImg = null;
    target.rightNameText = null;
    target.rightGiftImg = null;
    target.rightGiftText = null;
    target.rightLinear = null;
    target.trackWindowTop = null;

    // Listeners are cleared only on the seven views that received one here; the other bound views
    // never had a listener set by this class.
    topMicImgView.setOnClickListener(null);
    topMicImgView = null;
    topGiftImgView.setOnClickListener(null);
    topGiftImgView = null;
    topLinearView.setOnClickListener(null);
    topLinearView = null;
    leftGiftImgView.setOnClickListener(null);
    leftGiftImgView = null;
    leftLinearView.setOnClickListener(null);
    leftLinearView = null;
    rightGiftImgView.setOnClickListener(null);
    rightGiftImgView = null;
    rightLinearView.setOnClickListener(null);
    rightLinearView = null;

    // Cleared last, so a repeat unbind hits the guard above.
    this.target = null;
  }
}
