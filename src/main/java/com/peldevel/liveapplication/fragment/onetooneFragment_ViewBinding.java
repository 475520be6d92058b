/*
 * Connects onetooneFragment to its views. The constructor looks up indicator, pager and
 * selectSexDataLinear, stores them in the fragment, and routes clicks on selectSexDataLinear and
 * TVLinear to the fragment's onClick. unbind undoes all of this and may be called only once.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class onetooneFragment_ViewBinding<T extends onetooneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from selectSexDataLinear.
   */
  private View view2131297487;

  /**
   * Kept so that unbind can remove the listener from TVLinear, which has no field in the fragment.
   */
  private View view2131296315;

  @UiThread
  public onetooneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.selectSexDataLinear, "field 'selectSexDataLinear' and method 'onClick'");
    target.selectSexDataLinear = Utils.castView(view, R.id.selectSexDataLinear, "field 'selectSexDataLinear'", LinearLayout.class);
    view2131297487 = view;
    // Rapid repeated taps are filtered out before the fragment's onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TVLinear, "method 'onClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.pager = null;
    target.selectSexDataLinear = null;

    // Removing the listeners and dropping every reference lets the fragment be released.
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;

    this.target = null;
  }
}
