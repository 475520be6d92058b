/*
 * Connects a GetUserIphoneActivity layout to the activity's fields and sends clicks on its three
 * clickable images to the activity's onClick method. The constructor looks up each view in source
 * by id. The price text is bound as a plain field with no listener. For the three clickable views
 * the binding keeps a reference of its own so that unbind can remove their listeners. unbind works
 * a single time; a second call throws.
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

public class GetUserIphoneActivity_ViewBinding<T extends GetUserIphoneActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeat call is detected.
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
  public GetUserIphoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.backgroundImg, "field 'backgroundImg'", ImageView.class);
    target.headUrlImg = Utils.findRequiredViewAsType(source, R.id.headUrlImg, "field 'headUrlImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    // findRequiredView fails with the quoted description when the id is not in the layout. All
    // three debounced listeners pass the clicked view to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.calcel, "field 'calcel' and method 'onClick'");
    target.calcel = Utils.castView(view, R.id.calcel, "field 'calcel'", ImageView.class);
    boundCalcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", ImageView.class);
    boundSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pirceText is looked up between the clickable views but gets no listener. unbind only sets it
    // to null.
    target.pirceText = Utils.findRequiredViewAsType(source, R.id.pirceText, "field 'pirceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goChatImg, "field 'goChatImg' and method 'onClick'");
    target.goChatImg = Utils.castView(view, R.id.goChatImg, "field 'goChatImg'", ImageView.class);
    boundGoChatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.pirceText = null;
    target.goChatImg = null;

    // The bound views are reached through these fields because target's fields were set to null
    // just above.
    boundCalcelView.setOnClickListener(null);
    boundCalcelView = null;
    boundSureView.setOnClickListener(null);
    boundSureView = null;
    boundGoChatImgView.setOnClickListener(null);
    boundGoChatImgView = null;

    this.target = null;
  }
}
