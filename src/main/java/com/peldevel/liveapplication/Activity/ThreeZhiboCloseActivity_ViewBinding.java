/*
 * Connects ThreeZhiboCloseActivity's eleven annotated view fields to views under a source root. It
 * routes clicks on closeRoom and moreText to the activity's onClick(View), passing along the
 * clicked view so the activity can switch on its id. The constructor does all lookups and wiring
 * at bind time. unbind() nulls the fields, detaches both listeners, and throws if it is called a
 * second time.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class ThreeZhiboCloseActivity_ViewBinding<T extends ThreeZhiboCloseActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null later marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the closeRoom view so its listener can be removed in unbind after the field is nulled.
   */
  private View view2131296634;

  /**
   * Holds the moreText view for the same reason, so unbind can detach its listener.
   */
  private View view2131297165;

  @UiThread
  public ThreeZhiboCloseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headBackImg = Utils.findRequiredViewAsType(source, R.id.headBackImg, "field 'headBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeRoom, "field 'closeRoom' and method 'onClick'");
    target.closeRoom = Utils.castView(view, R.id.closeRoom, "field 'closeRoom'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, because onClick decides what to do by its id.
        target.onClick(p0);
      }
    });
    target.peopleUrl = Utils.findRequiredViewAsType(source, R.id.peopleUrl, "field 'peopleUrl'", ImageView.class);
    target.zhiboTime = Utils.findRequiredViewAsType(source, R.id.zhiboTime, "field 'zhiboTime'", TextView.class);
    target.todayTimeText = Utils.findRequiredViewAsType(source, R.id.todayTimeText, "field 'todayTimeText'", TextView.class);
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    target.guanZhuNum = Utils.findRequiredViewAsType(source, R.id.guanZhuNum, "field 'guanZhuNum'", TextView.class);
    target.sendGiftNum = Utils.findRequiredViewAsType(source, R.id.sendGiftNum, "field 'sendGiftNum'", TextView.class);
    target.sendGiftNumText = Utils.findRequiredViewAsType(source, R.id.sendGiftNumText, "field 'sendGiftNumText'", TextView.class);
    // moreText is wired to the same onClick as closeRoom; the two are told apart only by view id.
    view = Utils.findRequiredView(source, R.id.moreText, "field 'moreText' and method 'onClick'");
    target.moreText = Utils.castView(view, R.id.moreText, "field 'moreText'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.headBackImg = null;
    target.closeRoom = null;
    target.peopleUrl = null;
    target.zhiboTime = null;
    target.todayTimeText = null;
    target.bananaNum = null;
    target.guanZhuNum = null;
    target.sendGiftNum = null;
    target.sendGiftNumText = null;
    target.moreText = null;
    target.recyclerView = null;

    // Detaching both listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;

    this.target = null;
  }
}
