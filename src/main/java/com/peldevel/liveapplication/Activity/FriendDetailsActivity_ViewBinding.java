/*
 * Binds the views of a friend-details layout into the fields of a FriendDetailsActivity target and
 * routes clicks on three of them to the target's onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the three clickable views in its
 * own fields so that unbind can later detach their listeners. unbind clears every bound field on
 * the target, removes the listeners and then drops the target, so a second call throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.peldevel.liveapplication.R;

public class FriendDetailsActivity_ViewBinding<T extends FriendDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the finishImg view.
   */
  private View finishImgClickView;

  private View rlInputdlgClickView;

  private View moreImgClickView;

  @UiThread
  public FriendDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every view here must exist in the source.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    finishImgClickView = view;
    // All three click listeners are debounced and call the same target method, which must tell the
    // views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_inputdlg_view, "field 'rlInputdlgView' and method 'onViewClicked'");
    target.rlInputdlgView = Utils.castView(view, R.id.rl_inputdlg_view, "field 'rlInputdlgView'", RelativeLayout.class);
    rlInputdlgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'onViewClicked'");
    target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
    moreImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.recyclerView = null;
    target.imageWatcher = null;
    target.activityPopup = null;
    target.rlInputdlgView = null;
    target.moreImg = null;
    target.xrefreshview = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call into
    // the activity.
    finishImgClickView.setOnClickListener(null);
    finishImgClickView = null;
    rlInputdlgClickView.setOnClickListener(null);
    rlInputdlgClickView = null;
    moreImgClickView.setOnClickListener(null);
    moreImgClickView = null;

    this.target = null;
  }
}
