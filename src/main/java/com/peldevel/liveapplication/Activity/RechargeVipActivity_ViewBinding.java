/*
 * Binds RechargeVipActivity's view fields to views found in a source view and routes clicks on
 * finishImg, payText and whyPayText to onViewClicked. The constructor looks up each required view
 * by id and casts it to its field's type. It keeps the three clickable views in fields so that
 * unbind can remove their listeners later. unbind clears every target field, detaches those
 * listeners and drops the target, so it can succeed only once.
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

public class RechargeVipActivity_ViewBinding<T extends RechargeVipActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the finishImg view so unbind can remove its listener; the next two fields do the same
   * for payText and whyPayText.
   */
  private View view2131296769;

  private View view2131297283;

  private View view2131297834;

  @UiThread
  public RechargeVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks and hands the rest to doClick,
    // which forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rulingPriceText = Utils.findRequiredViewAsType(source, R.id.rulingPriceText, "field 'rulingPriceText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.originalPriceText, "field 'originalPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payText, "field 'payText' and method 'onViewClicked'");
    target.payText = Utils.castView(view, R.id.payText, "field 'payText'", TextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whyPayText, "field 'whyPayText' and method 'onViewClicked'");
    target.whyPayText = Utils.castView(view, R.id.whyPayText, "field 'whyPayText'", TextView.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentRela = Utils.findRequiredViewAsType(source, R.id.parentRela, "field 'parentRela'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.rulingPriceText = null;
    target.originalPriceText = null;
    target.payText = null;
    target.whyPayText = null;
    target.parentRela = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;

    // Each listener is removed before the stored view reference is dropped.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;

    this.target = null;
  }
}
