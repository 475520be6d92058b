/*
 * Connects GiftArkActivity's close image, gift count text and recycler view to the activity's
 * fields by id. Debounced clicks on the close image go to the activity's onClick, which takes no
 * argument. The close view is also kept in a field of its own, so unbind can remove its listener
 * after the target fields are set to null. unbind works a single time and throws if called again.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class GiftArkActivity_ViewBinding<T extends GiftArkActivity> implements Unbinder {
  protected T target;

  private View boundFinishImgView;

  @UiThread
  public GiftArkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    boundFinishImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'giftNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call ends by setting target to null, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finishImg = null;
    target.giftNum = null;
    target.recyclerView = null;

    boundFinishImgView.setOnClickListener(null);
    boundFinishImgView = null;

    this.target = null;
  }
}
