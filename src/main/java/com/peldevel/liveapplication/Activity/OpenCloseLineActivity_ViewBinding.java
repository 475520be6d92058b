/*
 * Binds OpenCloseLineActivity's close image and its chat_to_top LineControllerView, and undoes
 * both in unbind(). A click on the close image calls the activity's no-argument onClick().
 * chatToTop gets no listener here, so any handling of it belongs to the activity itself.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.peldevel.liveapplication.R;
import com.tencent.qcloud.tim.uikit.component.LineControllerView;

/**
 * ButterKnife binding of OpenCloseLineActivity, written as the generator writes it.
 */
public class OpenCloseLineActivity_ViewBinding<T extends OpenCloseLineActivity> implements Unbinder {
  protected T target;

  private View finidTextView;

  @UiThread
  public OpenCloseLineActivity_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    // The quoted description becomes the exception message when finidText is missing from source
    // or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no argument.
        target.onClick();
      }
    });
    target.chatToTop = Utils.findRequiredViewAsType(source, R.id.chat_to_top, "field 'chatToTop'", LineControllerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.chatToTop = null;

    finidTextView.setOnClickListener(null);
    finidTextView = null;

    this.target = null;
  }
}
