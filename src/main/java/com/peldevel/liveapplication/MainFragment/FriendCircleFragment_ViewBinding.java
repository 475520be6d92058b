/*
 * Connects FriendCircleFragment's indicator, pager and add button to the views of its layout when
 * constructed, and routes clicks on the add button to the fragment's onViewClicked; unbind undoes
 * all of it.
 */
package com.peldevel.liveapplication.MainFragment;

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

/**
 * ButterKnife binding of FriendCircleFragment, written as the generator writes it.
 */
public class FriendCircleFragment_ViewBinding<T extends FriendCircleFragment> implements Unbinder {
  protected T target;

  private View addImgView;

  @UiThread
  public FriendCircleFragment_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The findRequired calls throw if the id is missing from the layout, so each field named here
    // must exist in that layout.
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    addImgView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // onViewClicked once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.pager = null;
    target.addImg = null;

    addImgView.setOnClickListener(null);
    addImgView = null;

    this.target = null;
  }
}
