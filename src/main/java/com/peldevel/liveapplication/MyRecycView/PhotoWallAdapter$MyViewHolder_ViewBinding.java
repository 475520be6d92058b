/*
 * Binds a PhotoWallAdapter.MyViewHolder to its item view. The constructor finds three required
 * child views in source, casts each to ImageView, stores them in the holder's fields and sends
 * clicks on all three to the holder's onClick. The views are also kept in private fields so that
 * unbind can detach their listeners. unbind may run only once; afterwards the holder's fields and
 * these references are null.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class PhotoWallAdapter$MyViewHolder_ViewBinding<T extends PhotoWallAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  private View view2131297291;

  private View view2131297019;

  private View view2131297022;

  @UiThread
  public PhotoWallAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails at bind time if source has no view with this id, so a layout
    // without it breaks holder creation instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.photoImg, "field 'photoImg' and method 'onClick'");
    target.photoImg = Utils.castView(view, R.id.photoImg, "field 'photoImg'", ImageView.class);
    view2131297291 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'mIvAddPhoto' and method 'onClick'");
    target.mIvAddPhoto = Utils.castView(view, R.id.ivAddPhoto, "field 'mIvAddPhoto'", ImageView.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    view2131297022 = view;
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
    // target doubles as the "still bound" flag, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImg = null;
    target.mIvAddPhoto = null;
    target.mIvDelete = null;

    // Removing the listeners stops the views from holding listeners that capture target.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;

    // Cleared last, so the check above trips on any later call.
    this.target = null;
  }
}
