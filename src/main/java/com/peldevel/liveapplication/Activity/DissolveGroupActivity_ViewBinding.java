/*
 * Binds the views of a DissolveGroupActivity to its fields and wires their clicks, acting as a
 * ButterKnife Unbinder. The constructor finds twelve views in the source hierarchy by resource id
 * and stores them on the target. It attaches a debouncing listener to four of them, and each of
 * those listeners forwards the click to target.onClick with the clicked view. The four clickable
 * views are also kept here, so that unbind can later null the target's fields, detach the
 * listeners and drop the target. unbind may run only once after construction.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class DissolveGroupActivity_ViewBinding<T extends DissolveGroupActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View clickableFinishImg;
  private View clickableRightImg;
  private View clickableGroupRela;
  private View clickableLookPeopleRela;

  @UiThread
  public DissolveGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the layout has no
    // view with this id, so a missing view stops binding here instead of surfacing later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    clickableFinishImg = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // let through. All four clickable views call the same onClick, so that method must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call and leave nothing here
    // to undo besides the target field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    clickableRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupRela, "field 'groupRela' and method 'onClick'");
    target.groupRela = Utils.castView(view, R.id.groupRela, "field 'groupRela'", RelativeLayout.class);
    clickableGroupRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupMessageRecyclerView, "field 'groupMessageRecyclerView'", RecyclerView.class);
    target.groupAllPeopleText = Utils.findRequiredViewAsType(source, R.id.groupAllPeopleText, "field 'groupAllPeopleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookPeopleRela, "field 'lookPeopleRela' and method 'onClick'");
    target.lookPeopleRela = Utils.castView(view, R.id.lookPeopleRela, "field 'lookPeopleRela'", RelativeLayout.class);
    clickableLookPeopleRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupPeopleRecyclerView, "field 'groupPeopleRecyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so callers must release the
    // bindings exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.titleText = null;
    target.rightImg = null;
    target.headImg = null;
    target.nameText = null;
    target.noticeText = null;
    target.groupRela = null;
    target.groupMessageRecyclerView = null;
    target.groupAllPeopleText = null;
    target.lookPeopleRela = null;
    target.groupPeopleRecyclerView = null;
    target.frameLayout = null;

    // Each listener captures the target, so removing it breaks the last link from these views back
    // to the released activity.
    clickableFinishImg.setOnClickListener(null);
    clickableFinishImg = null;

    clickableRightImg.setOnClickListener(null);
    clickableRightImg = null;

    clickableGroupRela.setOnClickListener(null);
    clickableGroupRela = null;

    clickableLookPeopleRela.setOnClickListener(null);
    clickableLookPeopleRela = null;


    this.target = null;
  }
}
