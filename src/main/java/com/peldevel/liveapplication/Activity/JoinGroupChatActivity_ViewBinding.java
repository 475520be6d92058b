/*
 * Connects JoinGroupChatActivity's eleven views to its fields and sends taps on four of them to
 * its onClick. These four are lookNoticeText, finishImg, joinGroupText and lookPeopleRela, the
 * same ids that onClick's switch handles. Each clickable view is also kept in a private field.
 * unbind clears the activity's fields, detaches the four listeners through those fields and nulls
 * target, so it can be called only once.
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

public class JoinGroupChatActivity_ViewBinding<T extends JoinGroupChatActivity> implements Unbinder {
  protected T target;

  /**
   * These private references stay valid after unbind has nulled the activity's fields, which is
   * when the listeners are removed.
   */
  private View view2131297117;

  private View view2131296769;

  private View view2131297043;

  private View view2131297119;

  @UiThread
  public JoinGroupChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.urlBackImg = Utils.findRequiredViewAsType(source, R.id.urlBackImg, "field 'urlBackImg'", ImageView.class);
    target.urlImg = Utils.findRequiredViewAsType(source, R.id.urlImg, "field 'urlImg'", ImageView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookNoticeText, "field 'lookNoticeText' and method 'onClick'");
    target.lookNoticeText = Utils.castView(view, R.id.lookNoticeText, "field 'lookNoticeText'", TextView.class);
    view2131297117 = view;
    // Each listener debounces rapid repeat taps and passes the view on, so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupMessageRecyclerView, "field 'groupMessageRecyclerView'", RecyclerView.class);
    target.groupAllPeopleText = Utils.findRequiredViewAsType(source, R.id.groupAllPeopleText, "field 'groupAllPeopleText'", TextView.class);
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
    // A tap on this view reaches onClick's join branch, which reads the stored number to decide
    // between the dialog and an immediate join.
    view = Utils.findRequiredView(source, R.id.joinGroupText, "field 'joinGroupText' and method 'onClick'");
    target.joinGroupText = Utils.castView(view, R.id.joinGroupText, "field 'joinGroupText'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookPeopleRela, "field 'lookPeopleRela' and method 'onClick'");
    target.lookPeopleRela = Utils.castView(view, R.id.lookPeopleRela, "field 'lookPeopleRela'", RelativeLayout.class);
    view2131297119 = view;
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
    // A second unbind fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.urlBackImg = null;
    target.urlImg = null;
    target.noticeText = null;
    target.lookNoticeText = null;
    target.groupMessageRecyclerView = null;
    target.groupAllPeopleText = null;
    target.groupPeopleRecyclerView = null;
    target.finishImg = null;
    target.titleText = null;
    target.joinGroupText = null;
    target.lookPeopleRela = null;

    // The four listeners are detached only after all eleven activity fields are cleared, using the
    // binding's own references.
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;

    // Nulling target releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
