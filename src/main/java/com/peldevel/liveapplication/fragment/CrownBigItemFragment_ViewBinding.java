/*
 * Binds CrownBigItemFragment's indicator and pager fields to views found in its layout, and clears
 * them again in unbind.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.peldevel.liveapplication.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binding of CrownBigItemFragment, written as the generator writes it.
 */
public class CrownBigItemFragment_ViewBinding<T extends CrownBigItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CrownBigItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted field name appears in
    // that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding views after its view is gone.
    target.indicator = null;
    target.pager = null;


    this.target = null;
  }
}
