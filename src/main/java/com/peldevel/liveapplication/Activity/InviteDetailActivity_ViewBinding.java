/*
 * Connects InviteDetailActivity's annotated fields and its onClick method to views found in a
 * given layout tree. The constructor looks up each id under source, casts it to the field's type
 * and stores it on target. The five clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept in the view fields so unbind can detach them
 * later. unbind nulls every field, listener and the target itself, and may be called only once.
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

/**
 * The type parameter lets the same bindings serve InviteDetailActivity or any subclass of it.
 */
public class InviteDetailActivity_ViewBinding<T extends InviteDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Keeps the clickable view itself so unbind can still remove its listener after the matching
   * target field has been nulled.
   */
  private View view2131296768;

  private View view2131297566;

  private View view2131296728;

  private View view2131297488;

  private View view2131297675;

  /**
   * Must run on the UI thread; findRequiredView throws if an id is missing from source, and
   * castView throws if the view has another type, with each message naming the field.
   */
  @UiThread
  public InviteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // Debouncing ignores extra clicks that arrive in quick succession, so one quick double tap
    // does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound by id and type without any listener.
    target.anchorTotal = Utils.findRequiredViewAsType(source, R.id.anchorTotal, "field 'anchorTotal'", TextView.class);
    target.anchorTotalIncome = Utils.findRequiredViewAsType(source, R.id.anchorTotalIncome, "field 'anchorTotalIncome'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.hasDateImg = Utils.findRequiredViewAsType(source, R.id.hasDateImg, "field 'hasDateImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.startLinear, "field 'startLinear' and method 'onClick'");
    target.startLinear = Utils.castView(view, R.id.startLinear, "field 'startLinear'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.noDateImg = Utils.findRequiredViewAsType(source, R.id.noDateImg, "field 'noDateImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.endLinear, "field 'endLinear' and method 'onClick'");
    target.endLinear = Utils.castView(view, R.id.endLinear, "field 'endLinear'", LinearLayout.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onClick'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", ImageView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todaySelect, "field 'todaySelect' and method 'onClick'");
    target.todaySelect = Utils.castView(view, R.id.todaySelect, "field 'todaySelect'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onLineAnchorNum = Utils.findRequiredViewAsType(source, R.id.onLineAnchorNum, "field 'onLineAnchorNum'", TextView.class);
    target.anchorIncome = Utils.findRequiredViewAsType(source, R.id.anchorIncome, "field 'anchorIncome'", TextView.class);
    target.myIncome = Utils.findRequiredViewAsType(source, R.id.myIncome, "field 'myIncome'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments every bound field of the activity is null.
    target.finidText = null;
    target.anchorTotal = null;
    target.anchorTotalIncome = null;
    target.startTime = null;
    target.hasDateImg = null;
    target.startLinear = null;
    target.endTime = null;
    target.noDateImg = null;
    target.endLinear = null;
    target.selectTime = null;
    target.todaySelect = null;
    target.onLineAnchorNum = null;
    target.anchorIncome = null;
    target.myIncome = null;
    target.recyclerView = null;
    target.linear = null;
    target.prompt = null;
    target.reminder = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // nulled just above.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;

    // Clearing target is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
