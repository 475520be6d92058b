/*
 * Connects the activity's annotated fields to the views of its layout and routes clicks on four of
 * them to onClick. The constructor looks up each view by id and fails with a message naming the
 * field if a required view is missing or of the wrong type. It keeps the four clickable views so
 * unbind can detach their listeners. unbind clears every field and listener and may be called only
 * once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class HostAuthenticationActivity_ViewBinding<T extends HostAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * The four fields of this kind hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131296768;

  private View view2131296837;

  private View view2131296936;

  private View view2131296619;

  @UiThread
  public HostAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.idText = Utils.findRequiredViewAsType(source, R.id.idText, "field 'idText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getVideImg, "field 'getVideImg' and method 'onClick'");
    target.getVideImg = Utils.castView(view, R.id.getVideImg, "field 'getVideImg'", ImageView.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showVideoImg = Utils.findRequiredViewAsType(source, R.id.showVideoImg, "field 'showVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.houstSureImg, "field 'houstSureImg' and method 'onClick'");
    target.houstSureImg = Utils.castView(view, R.id.houstSureImg, "field 'houstSureImg'", ImageView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cleanVideoImg, "field 'cleanVideoImg' and method 'onClick'");
    target.cleanVideoImg = Utils.castView(view, R.id.cleanVideoImg, "field 'cleanVideoImg'", ImageView.class);
    view2131296619 = view;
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
    // A second call finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finidText = null;
    target.headImg = null;
    target.nameText = null;
    target.idText = null;
    target.getVideImg = null;
    target.showVideoImg = null;
    target.houstSureImg = null;
    target.progress = null;
    target.cleanVideoImg = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;

    this.target = null;
  }
}
