/*
 * Wires MyIncomeActivity's views from an inflated layout and later undoes it. The constructor
 * looks up each id under source and stores the typed view in the activity's field. For six of
 * those views it also keeps the raw view here and attaches a click listener that forwards to the
 * activity's one onViewClicked(View). unbind() runs after the constructor, on the UI thread. It
 * nulls the activity's fields, detaches the six listeners and drops the target; a second call
 * throws.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

/**
 * ButterKnife binding of MyIncomeActivity, written as the generator writes it.
 */
public class MyIncomeActivity_ViewBinding<T extends MyIncomeActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), and that is how a repeated call is detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps a clickable view so that unbind() can remove its listener after
   * the activity's own field for that view has been nulled.
   */
  private View finidTextView;

  private View todayTextView;

  private View weekTextView;

  private View monthTextView;

  private View moreMonthTextView;

  private View liwuTextView;

  @UiThread
  public MyIncomeActivity_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // absent from source, and castView throws when the view is not of the stated class. A layout
    // change that drops or retypes an id therefore fails here rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // The listener captures the final target, so the view holds the activity until unbind() clears
    // it. DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call this same method, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // prompt, reminderImg and reminder get no listener, so no view is kept here for them.
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.todayText, "field 'todayText' and method 'onViewClicked'");
    target.todayText = Utils.castView(view, R.id.todayText, "field 'todayText'", TextView.class);
    todayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekText, "field 'weekText' and method 'onViewClicked'");
    target.weekText = Utils.castView(view, R.id.weekText, "field 'weekText'", TextView.class);
    weekTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthText, "field 'monthText' and method 'onViewClicked'");
    target.monthText = Utils.castView(view, R.id.monthText, "field 'monthText'", TextView.class);
    monthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreMonthText, "field 'moreMonthText' and method 'onViewClicked'");
    target.moreMonthText = Utils.castView(view, R.id.moreMonthText, "field 'moreMonthText'", TextView.class);
    moreMonthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwuText, "field 'liwuText' and method 'onViewClicked'");
    target.liwuText = Utils.castView(view, R.id.liwuText, "field 'liwuText'", TextView.class);
    liwuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.finidText = null;
    target.prompt = null;
    target.todayText = null;
    target.weekText = null;
    target.monthText = null;
    target.moreMonthText = null;
    target.liwuText = null;
    target.reminderImg = null;
    target.reminder = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    todayTextView.setOnClickListener(null);
    todayTextView = null;
    weekTextView.setOnClickListener(null);
    weekTextView = null;
    monthTextView.setOnClickListener(null);
    monthTextView = null;
    moreMonthTextView.setOnClickListener(null);
    moreMonthTextView = null;
    liwuTextView.setOnClickListener(null);
    liwuTextView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
