/*
 * Connects the views of OnetooneCloseActivity's layout to its fields and routes taps on closeRoom
 * and sureText to its onClick. The constructor looks up every view by id and casts it to the
 * field's type, failing when a required view is missing. The two clickable views are kept in
 * fields so unbind can later detach their listeners.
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
import com.peldevel.liveapplication.ui.FlowLayoutDemo;

public class OnetooneCloseActivity_ViewBinding<T extends OnetooneCloseActivity> implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296634;

  private View view2131297605;

  @UiThread
  public OnetooneCloseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeRoom, "field 'closeRoom' and method 'onClick'");
    target.closeRoom = Utils.castView(view, R.id.closeRoom, "field 'closeRoom'", ImageView.class);
    view2131296634 = view;
    // DebouncingOnClickListener forwards a tap to onClick, where the view id picks between closing
    // and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'giftNum'", TextView.class);
    target.headUrl = Utils.findRequiredViewAsType(source, R.id.headUrl, "field 'headUrl'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayoutDemo.class);
    view = Utils.findRequiredView(source, R.id.sureText, "field 'sureText' and method 'onClick'");
    target.sureText = Utils.castView(view, R.id.sureText, "field 'sureText'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftNumTishi = Utils.findRequiredViewAsType(source, R.id.giftNumTishi, "field 'giftNumTishi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeRoom = null;
    target.giftNum = null;
    target.headUrl = null;
    target.nameText = null;
    target.timeText = null;
    target.flowLayout = null;
    target.sureText = null;
    target.giftNumTishi = null;

    // Listeners are detached before the references are dropped, so a tap after unbind no longer
    // reaches the activity.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    this.target = null;
  }
}
