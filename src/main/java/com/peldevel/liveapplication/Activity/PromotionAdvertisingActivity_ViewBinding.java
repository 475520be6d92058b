/*
 * Binds PromotionAdvertisingActivity's annotated fields to views found under a source view, and
 * routes clicks on four of them to the activity's onClick. The constructor looks up each required
 * view, casts it to the field's type and stores it on the target. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind clears
 * the target's fields and those listeners, and may run only once per binding.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class PromotionAdvertisingActivity_ViewBinding<T extends PromotionAdvertisingActivity> implements Unbinder {
  protected T target;

  private View view2131296768;

  private View view2131297339;

  private View view2131297081;

  private View view2131296430;

  @UiThread
  public PromotionAdvertisingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // DebouncingOnClickListener ignores a click arriving too soon after an earlier one. It then
    // passes the view to the target's onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // unbind only has to null the target's field for them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.recommendNum = Utils.findRequiredViewAsType(source, R.id.recommendNum, "field 'recommendNum'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkShareImg, "field 'linkShareImg' and method 'onClick'");
    target.linkShareImg = Utils.castView(view, R.id.linkShareImg, "field 'linkShareImg'", ImageView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appletShareImg, "field 'appletShareImg' and method 'onClick'");
    target.appletShareImg = Utils.castView(view, R.id.appletShareImg, "field 'appletShareImg'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotionDetailImg, "field 'promotionDetailImg' and method 'onClick'");
    target.promotionDetailImg = Utils.castView(view, R.id.promotionDetailImg, "field 'promotionDetailImg'", ImageView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and checking it makes a second unbind throw instead of
    // touching views already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.titleText = null;
    target.recyclerView = null;
    target.ranking = null;
    target.recommendNum = null;
    target.headImg = null;
    target.nameText = null;
    target.linkShareImg = null;
    target.appletShareImg = null;
    target.promotionDetailImg = null;
    target.activityPopup = null;

    // Removing the listeners matters because each anonymous listener captured target, so leaving
    // them attached would keep the views pointing at the activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;

    // Clearing target last is what makes the null check at the top reject repeated calls.
    this.target = null;
  }
}
