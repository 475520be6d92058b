/*
 * Connects the profile screen's views to OnetoOneDetailsActivity and routes clicks on three of
 * them to its onViewClicked method. The constructor finds eight required views by id. For
 * headUrlImg, finishImg and startOnetooneImg it also keeps the view and sets a debouncing listener
 * that forwards the clicked view, so the activity can switch on its id. unbind nulls the fields,
 * removes those three listeners and drops the target; a second call throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.R;

public class OnetoOneDetailsActivity_ViewBinding<T extends OnetoOneDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can detach the listeners set on them; the other
   * views need no such handle.
   */
  private View headUrlImgView;

  private View finishImgView;

  private View startOnetooneImgView;

  @UiThread
  public OnetoOneDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'videoView'", PLVideoTextureView.class);
    target.imgViewBackground = Utils.findRequiredViewAsType(source, R.id.imgViewBackground, "field 'imgViewBackground'", RelativeLayout.class);
    View view;
    // Lookup and type check are split into findRequiredView and castView, so the same view can be
    // stored in a field and also given a listener. The message names both uses, so an error for a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.headUrlImg, "field 'headUrlImg' and method 'onViewClicked'");
    target.headUrlImg = Utils.castView(view, R.id.headUrlImg, "field 'headUrlImg'", ImageView.class);
    headUrlImgView = view;
    // target is final so this anonymous listener can capture it. The debouncing listener ignores
    // further clicks until it re-enables itself on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    finishImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startOnetooneImg, "field 'startOnetooneImg' and method 'onViewClicked'");
    target.startOnetooneImg = Utils.castView(view, R.id.startOnetooneImg, "field 'startOnetooneImg'", LinearLayout.class);
    startOnetooneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.imgViewBackground = null;
    target.headUrlImg = null;
    target.nameText = null;
    target.messageText = null;
    target.locationText = null;
    target.finishImg = null;
    target.startOnetooneImg = null;

    // The kept views still hold the anonymous listeners, which capture target. Clearing the
    // listeners keeps the activity from staying reachable through these views.
    headUrlImgView.setOnClickListener(null);
    headUrlImgView = null;
    finishImgView.setOnClickListener(null);
    finishImgView = null;
    startOnetooneImgView.setOnClickListener(null);
    startOnetooneImgView = null;

    this.target = null;
  }
}
