/*
 * Binds the views of a MyConditionActivity layout to the activity's fields and sends clicks on two
 * image views to its onViewClicked method. The constructor finds each required view in the source
 * view by id, casts it to the field's type and stores it on the target. The two clickable views
 * are also kept here so unbind can detach their listeners. unbind clears every field and listener
 * and then drops the target, so a second call throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.peldevel.liveapplication.R;

/**
 * The generic target lets a subclass of MyConditionActivity reuse this binding; target is null
 * once unbind has run.
 */
public class MyConditionActivity_ViewBinding<T extends MyConditionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set on this view.
   */
  private View finidTextClickedView;

  private View publishImgClickedView;

  @UiThread
  public MyConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextClickedView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishImg, "field 'publishImg' and method 'onViewClicked'");
    target.publishImg = Utils.castView(view, R.id.publishImg, "field 'publishImg'", ImageView.class);
    publishImgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recyclerView field is bound to the xRecyclerView id, so field name and id differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, which makes this guard fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.publishImg = null;
    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.imageWatcher = null;

    // Removing the listeners breaks the link from these views back to the target through the
    // anonymous listener classes.
    finidTextClickedView.setOnClickListener(null);
    finidTextClickedView = null;
    publishImgClickedView.setOnClickListener(null);
    publishImgClickedView = null;

    this.target = null;
  }
}
