/*
 * Connects ZhiboFragment's fields to the views in its layout and sends taps on startZhibo to the
 * fragment's onClick. The constructor looks each view up by id and fails if one is missing. unbind
 * nulls the fields, removes the click listener and clears target, so it can run only once.
 */
package com.peldevel.liveapplication.fragment;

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

public class ZhiboFragment_ViewBinding<T extends ZhiboFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131297576;

  @UiThread
  public ZhiboFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.startZhibo, "field 'startZhibo' and method 'onClick'");
    target.startZhibo = Utils.castView(view, R.id.startZhibo, "field 'startZhibo'", ImageView.class);
    view2131297576 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.startZhibo = null;
    target.pager = null;

    view2131297576.setOnClickListener(null);
    view2131297576 = null;

    this.target = null;
  }
}
