/*
 * Binds HasJoinedGroupActivity's view fields and its click handling through ButterKnife. The
 * constructor looks up each view by id under the given root and stores it on the target. For the
 * four clickable views it also installs a DebouncingOnClickListener that forwards the click to
 * target.onClick. unbind reverses this: it nulls the target's fields, removes the four listeners
 * and drops the target, so a second unbind throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class HasJoinedGroupActivity_ViewBinding<T extends HasJoinedGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131297117;

  private View view2131297119;

  private View view2131296769;

  private View view2131297395;

  @UiThread
  public HasJoinedGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of a
    // different type.
    target.urlBackImg = Utils.findRequiredViewAsType(source, R.id.urlBackImg, "field 'urlBackImg'", ImageView.class);
    target.urlImg = Utils.findRequiredViewAsType(source, R.id.urlImg, "field 'urlImg'", ImageView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the raw view can be kept for
    // unbind; the description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.lookNoticeText, "field 'lookNoticeText' and method 'onClick'");
    target.lookNoticeText = Utils.castView(view, R.id.lookNoticeText, "field 'lookNoticeText'", TextView.class);
    view2131297117 = view;
    // The debouncing listener suppresses rapid repeated taps, so onClick is not run twice for one
    // quick double tap.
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
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupPeopleRecyclerView, "field 'groupPeopleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.urlBackImg = null;
    target.urlImg = null;
    target.noticeText = null;
    target.lookNoticeText = null;
    target.groupMessageRecyclerView = null;
    target.groupAllPeopleText = null;
    target.lookPeopleRela = null;
    target.groupPeopleRecyclerView = null;
    target.finishImg = null;
    target.titleText = null;
    target.rightImg = null;
    target.frameLayout = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back at the target.
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;

    // With target cleared, any later unbind throws at the check above.
    this.target = null;
  }
}
