/*
 * Copies four child views of the fragment's root view (one list, an image, a text and a layout)
 * into the fragment's fields when constructed, and sets them back to null in unbind(). The fields
 * are only usable after the constructor has run. unbind() works once: a second call throws because
 * the stored target is gone.
 */
package com.peldevel.liveapplication.MyAppointmentFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

public class WeekAppointmentFragment_ViewBinding<T extends WeekAppointmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WeekAppointmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change shows up here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Clearing the target is what makes a repeated unbind() fail at the null check above.
    this.target = null;
  }
}
