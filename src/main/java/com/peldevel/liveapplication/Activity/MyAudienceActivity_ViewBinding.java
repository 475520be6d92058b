/*
 * Connects MyAudienceActivity's annotated fields to views in its layout: the back image, the
 * recycler view, and the prompt image, text and container. Each required view is found by id and
 * cast to the field's type. Taps on finidText reach onViewClicked through a debouncing listener.
 * unbind clears all five fields and that listener, and it can run only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

public class MyAudienceActivity_ViewBinding<T extends MyAudienceActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the back image independently of the
   * target field.
   */
  private View view2131296768;

  @UiThread
  public MyAudienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.xRecyclerView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    this.target = null;
  }
}
