/*
 * Connects CertificationDetailActivity's view fields to the views found in source and routes taps
 * on five of them to target.onClick. Each required lookup throws if the id is missing or the view
 * has the wrong type, and the quoted description names the field in the message. The five
 * clickable views are kept in private fields so unbind can detach their listeners. unbind then
 * nulls every field and the target, and a second call throws.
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

public class CertificationDetailActivity_ViewBinding<T extends CertificationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the five private view
   * fields pairs with one clickable view.
   */
  private View view2131296768;

  private View view2131297675;

  private View view2131297566;

  private View view2131297488;

  private View view2131296728;

  @UiThread
  public CertificationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, stored for
    // unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.anchorTotal = Utils.findRequiredViewAsType(source, R.id.anchorTotal, "field 'anchorTotal'", TextView.class);
    target.anchorTotalIncome = Utils.findRequiredViewAsType(source, R.id.anchorTotalIncome, "field 'anchorTotalIncome'", TextView.class);
    target.myTotalIncome = Utils.findRequiredViewAsType(source, R.id.myTotalIncome, "field 'myTotalIncome'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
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
    // The field recyclerView is bound to the id xRecyclerView; the names differ, so this lookup
    // must change along with either of them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.anchorTotal = null;
    target.anchorTotalIncome = null;
    target.myTotalIncome = null;
    target.startTime = null;
    target.startLinear = null;
    target.endTime = null;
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

    // Removing the listeners stops these views from calling into target after unbinding.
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

    // Cleared last so the guard at the top catches any repeated call.
    this.target = null;
  }
}
