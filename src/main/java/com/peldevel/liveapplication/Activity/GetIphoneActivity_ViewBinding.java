/*
 * Connects a GetIphoneActivity layout to the activity's fields and sends clicks on three images to
 * the activity's onViewClicked method. unbind reverses this. The constructor looks up each view in
 * source by id and assigns it to the target. For the three clickable views it also keeps a
 * reference of its own. Bind once per target; unbind works a single time and throws if called
 * again.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class GetIphoneActivity_ViewBinding<T extends GetIphoneActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set to null at the end of unbind, which is how
   * a repeat call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.calcel because unbind clears the target fields before it removes this
   * view's listener.
   */
  private View boundCalcelView;

  private View boundSureView;

  private View boundGoChatImgView;

  @UiThread
  public GetIphoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.backgroundImg, "field 'backgroundImg'", ImageView.class);
    target.headUrlImg = Utils.findRequiredViewAsType(source, R.id.headUrlImg, "field 'headUrlImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // calcel, sure and goChatImg must all exist. All three listeners are debounced and call the
    // same onViewClicked, so the activity has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.calcel, "field 'calcel' and method 'onViewClicked'");
    target.calcel = Utils.castView(view, R.id.calcel, "field 'calcel'", ImageView.class);
    boundCalcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", ImageView.class);
    boundSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goChatImg, "field 'goChatImg' and method 'onViewClicked'");
    target.goChatImg = Utils.castView(view, R.id.goChatImg, "field 'goChatImg'", ImageView.class);
    boundGoChatImgView = view;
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
    // The first call ends by setting target to null, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backgroundImg = null;
    target.headUrlImg = null;
    target.nameText = null;
    target.messageText = null;
    target.locationText = null;
    target.calcel = null;
    target.sure = null;
    target.goChatImg = null;

    // The three bound views are reached through these fields, not through target, because target's
    // fields were already set to null above.
    boundCalcelView.setOnClickListener(null);
    boundCalcelView = null;
    boundSureView.setOnClickListener(null);
    boundSureView = null;
    boundGoChatImgView.setOnClickListener(null);
    boundGoChatImgView = null;

    this.target = null;
  }
}
