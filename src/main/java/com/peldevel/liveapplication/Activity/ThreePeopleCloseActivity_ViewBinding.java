/*
 * Connects ThreePeopleCloseActivity's annotated view fields to views found under a source root,
 * and routes clicks on closeRoom to the activity's onClick(). The constructor does all the lookups
 * and wiring at bind time on the UI thread. unbind() undoes that work and may run only once.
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

public class ThreePeopleCloseActivity_ViewBinding<T extends ThreePeopleCloseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  protected T target;

  /**
   * Keeps the clickable view separately, so unbind can still remove its listener after
   * target.closeRoom has been nulled.
   */
  private View view2131296634;

  @UiThread
  public ThreePeopleCloseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headBackImg = Utils.findRequiredViewAsType(source, R.id.headBackImg, "field 'headBackImg'", ImageView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.closeRoom, "field 'closeRoom' and method 'onClick'");
    target.closeRoom = Utils.castView(view, R.id.closeRoom, "field 'closeRoom'", ImageView.class);
    view2131296634 = view;
    // The debouncing listener filters out rapid repeated taps, so onClick is not fired twice by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lookPeopleNum = Utils.findRequiredViewAsType(source, R.id.lookPeopleNum, "field 'lookPeopleNum'", TextView.class);
    target.peopleUrl = Utils.findRequiredViewAsType(source, R.id.peopleUrl, "field 'peopleUrl'", ImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.peopleName, "field 'peopleName'", TextView.class);
    target.sendGiftNum = Utils.findRequiredViewAsType(source, R.id.sendGiftNum, "field 'sendGiftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.headBackImg = null;
    target.closeRoom = null;
    target.title = null;
    target.lookPeopleNum = null;
    target.peopleUrl = null;
    target.peopleName = null;
    target.sendGiftNum = null;

    // Removing the listener drops the anonymous listener's hold on target, so the view no longer
    // keeps the activity reachable.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
