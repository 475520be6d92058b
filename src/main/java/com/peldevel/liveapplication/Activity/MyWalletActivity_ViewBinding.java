/*
 * Connects the wallet screen's views to the matching fields of the target activity and sends
 * clicks on six of them to its onViewClicked(View). The constructor looks up each id under source
 * and checks the view's type. Views that get a click listener are also kept in private fields so
 * that unbind can detach the listeners without looking them up again. unbind works once only: it
 * clears target at the end, and a second call throws IllegalStateException.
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

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is how unbind recognizes a repeated call.
   */
  protected T target;

  /**
   * Each *Clickable field holds a view that was given a listener in the constructor, so unbind can
   * reach it again.
   */
  private View finidTextClickable;

  private View sureMoneyClickable;

  private View textUrl1Clickable;

  private View myGetMoneyClickable;

  private View rechangeHelpTextClickable;

  private View VIPTextClickable;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickable = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick succession
    // before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the activity's single handler can tell the six sources
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.myBanana = Utils.findRequiredViewAsType(source, R.id.myBanana, "field 'myBanana'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureMoney, "field 'sureMoney' and method 'onViewClicked'");
    target.sureMoney = Utils.castView(view, R.id.sureMoney, "field 'sureMoney'", TextView.class);
    sureMoneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentRela = Utils.findRequiredViewAsType(source, R.id.parentRela, "field 'parentRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textUrl_1, "field 'textUrl1' and method 'onViewClicked'");
    target.textUrl1 = Utils.castView(view, R.id.textUrl_1, "field 'textUrl1'", TextView.class);
    textUrl1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myGetMoney, "field 'myGetMoney' and method 'onViewClicked'");
    target.myGetMoney = Utils.castView(view, R.id.myGetMoney, "field 'myGetMoney'", LinearLayout.class);
    myGetMoneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechangeHelpText, "field 'rechangeHelpText' and method 'onViewClicked'");
    target.rechangeHelpText = Utils.castView(view, R.id.rechangeHelpText, "field 'rechangeHelpText'", TextView.class);
    rechangeHelpTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VIPText, "field 'VIPText' and method 'onViewClicked'");
    target.VIPText = Utils.castView(view, R.id.VIPText, "field 'VIPText'", TextView.class);
    VIPTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here, before any of the fields below are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to views from the bound layout.
    target.finidText = null;
    target.myBanana = null;
    target.mRecyclerView = null;
    target.sureMoney = null;
    target.parentRela = null;
    target.textUrl1 = null;
    target.myGetMoney = null;
    target.rechangeHelpText = null;
    target.VIPText = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity.
    finidTextClickable.setOnClickListener(null);
    finidTextClickable = null;
    sureMoneyClickable.setOnClickListener(null);
    sureMoneyClickable = null;
    textUrl1Clickable.setOnClickListener(null);
    textUrl1Clickable = null;
    myGetMoneyClickable.setOnClickListener(null);
    myGetMoneyClickable = null;
    rechangeHelpTextClickable.setOnClickListener(null);
    rechangeHelpTextClickable = null;
    VIPTextClickable.setOnClickListener(null);
    VIPTextClickable = null;

    // Cleared last so that the null check above only trips on a later call.
    this.target = null;
  }
}
