/*
 * Binds LookPVFragment's view fields for ButterKnife. The constructor finds each id in the
 * inflated root and assigns it, cast to the field's type, and unbind sets them all back to null.
 * ButterKnife.bind in onCreateView creates it and returns it as the fragment's Unbinder.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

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

import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.R;

/**
 * Generic over subclasses of LookPVFragment, so a subclass is bound through the same fields.
 */
public class LookPVFragment_ViewBinding<T extends LookPVFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is missing from the layout or the view has another
   * type. The description string names the field in that error.
   */
  @UiThread
  public LookPVFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.VideoViewFrame = Utils.findRequiredViewAsType(source, R.id.VideoViewFrame, "field 'VideoViewFrame'", RelativeLayout.class);
    target.pkFrame = Utils.findRequiredViewAsType(source, R.id.pkFrame, "field 'pkFrame'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", NodePlayerView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.timeRela = Utils.findRequiredViewAsType(source, R.id.timeRela, "field 'timeRela'", RelativeLayout.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    target.leftGiftText = Utils.findRequiredViewAsType(source, R.id.leftGiftText, "field 'leftGiftText'", TextView.class);
    target.rightGiftText = Utils.findRequiredViewAsType(source, R.id.rightGiftText, "field 'rightGiftText'", TextView.class);
    target.timeProgressFrame = Utils.findRequiredViewAsType(source, R.id.timeProgressFrame, "field 'timeProgressFrame'", FrameLayout.class);
    target.pkResultCenter = Utils.findRequiredViewAsType(source, R.id.pkResultCenter, "field 'pkResultCenter'", ImageView.class);
    target.pkResultdraw = Utils.findRequiredViewAsType(source, R.id.pkResultdraw, "field 'pkResultdraw'", FrameLayout.class);
    target.pkResultLeft = Utils.findRequiredViewAsType(source, R.id.pkResultLeft, "field 'pkResultLeft'", ImageView.class);
    target.pkResultRight = Utils.findRequiredViewAsType(source, R.id.pkResultRight, "field 'pkResultRight'", ImageView.class);
    target.pkResultRela = Utils.findRequiredViewAsType(source, R.id.pkResultRela, "field 'pkResultRela'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException, so onDestroyView must unbind exactly once per
   * bind. Nulling the fields lets the views be collected while the fragment object lives on, which
   * is why LookPVFragment checks its views for null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.VideoViewFrame = null;
    target.pkFrame = null;
    target.fragmentContainer = null;
    target.VideoView = null;
    target.timeText = null;
    target.timeRela = null;
    target.progressBarHealthy = null;
    target.leftGiftText = null;
    target.rightGiftText = null;
    target.timeProgressFrame = null;
    target.pkResultCenter = null;
    target.pkResultdraw = null;
    target.pkResultLeft = null;
    target.pkResultRight = null;
    target.pkResultRela = null;

    // Clearing target releases the fragment and turns on the double-unbind check above.
    this.target = null;
  }
}
