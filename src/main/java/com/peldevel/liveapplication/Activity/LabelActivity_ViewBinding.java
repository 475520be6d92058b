/*
 * Binds LabelActivity's seven view fields to a layout and sends clicks on finidText and saveText
 * to onViewClicked. unbind nulls those fields and detaches both listeners, and may run only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.FlowLayoutDemo;

public class LabelActivity_ViewBinding<T extends LabelActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296768;

  private View view2131297437;

  @UiThread
  public LabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other five views are looked up and cast with no listener; a view of another type fails
    // the cast check at bind time.
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.selectNum, "field 'selectNum'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayoutDemo.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.saveText = null;
    target.selectNum = null;
    target.flowLayout = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Detaching the listeners releases their hold on target.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;

    this.target = null;
  }
}
