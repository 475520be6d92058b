/*
 * Binds FirstFragment's views and click handlers for ButterKnife.bind and undoes the binding in
 * unbind. The constructor looks up the four views by id and stores them in the fragment's fields.
 * zhiBo and searchRela also get listeners that forward clicks to onViewClicked. unbind reverses
 * every step and may be called only once.
 */
package com.peldevel.liveapplication.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FirstFragment_ViewBinding<T extends FirstFragment> implements Unbinder {
  protected T target;

  /**
   * The zhiBo and searchRela views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View zhiBoClick;

  private View searchRelaClick;

  @UiThread
  public FirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
      target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      View zhiBoView = Utils.findRequiredView(source, R.id.zhiBo, "field 'zhiBo' and method 'onViewClicked'");
      target.zhiBo = Utils.castView(zhiBoView,R.id.zhiBo,"field 'zhiBo'",ImageView.class);
      zhiBoClick = zhiBoView;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still
      // pending, so a fast double tap on zhiBo reaches onViewClicked once.
      zhiBoClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      View searchRelaView = Utils.findRequiredView(source,R.id.searchRela,"field 'searchRela' and method 'onViewClicked'");
      target.searchRela = Utils.castView(searchRelaView,R.id.searchRela,"field 'searchRela'",RelativeLayout.class);
      searchRelaClick = searchRelaView;
      searchRelaClick.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
      target.pager = null;
      target.zhiBo = null;
      target.searchRela = null;
      // Listeners are removed before the references are dropped, so the views stop holding this
      // binding and, through it, the fragment.
      zhiBoClick.setOnClickListener(null);
      zhiBoClick = null;
      searchRelaClick.setOnClickListener(null);
      searchRelaClick = null;
    this.target = null;
  }
}
