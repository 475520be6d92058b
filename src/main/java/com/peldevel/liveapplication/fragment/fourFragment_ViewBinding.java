/*
 * Connects six view fields of a fourFragment to views inside a root view and later releases them.
 * The constructor resolves each id under source and casts it, failing when a view is missing or of
 * another type. unbind nulls every field and then the target, so it must be called once, after
 * construction.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;
import com.youth.banner.Banner;

public class fourFragment_ViewBinding<T extends fourFragment> implements Unbinder {
  protected T target;

  @UiThread
  public fourFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The layout id xRecyclerView fills the field recyclerView, so renaming either one means
    // changing this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prompt = null;
    target.reminderImg = null;
    target.reminder = null;
    target.banner = null;
    target.recyclerView = null;
    target.xrefreshview = null;

    // Clearing target is what makes a second unbind hit the exception above.
    this.target = null;
  }
}
