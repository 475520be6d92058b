/*
 * Generated view binding for InteractionMessageActivity: the constructor finds finidText,
 * indicator and pager in source by id, failing through Utils if one is missing or of the wrong
 * type, and sends debounced finidText clicks to target.onViewClicked(). unbind clears those fields
 * and the listener and throws IllegalStateException on a second call.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InteractionMessageActivity_ViewBinding<T extends InteractionMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener once the target field is nulled.
   */
  private View finidTextView;

  @UiThread
  public InteractionMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind ends by nulling target, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.indicator = null;
    target.pager = null;

    finidTextView.setOnClickListener(null);
    finidTextView = null;

    this.target = null;
  }
}
