/*
 * Looks up the four view fields of TodayAppointmentFragment from the inflated view when
 * constructed, and sets them back to null in unbind. The constructor keeps the target so unbind
 * can clear those same fields later.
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

public class TodayAppointmentFragment_ViewBinding<T extends TodayAppointmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TodayAppointmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    this.target = null;
  }
}
