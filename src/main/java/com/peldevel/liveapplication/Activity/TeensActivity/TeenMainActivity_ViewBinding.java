/*
 * Wires a TeenMainActivity's views to its fields and later clears them. The constructor finds the
 * exit text and the recycler view inside the given source view and stores them on the target. It
 * also routes exit clicks to the target's onViewClicked. unbind reverses each of those steps, so
 * it must follow the constructor and can succeed only once.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

public class TeenMainActivity_ViewBinding<T extends TeenMainActivity> implements Unbinder {
  protected T target;

  private View exitTextView;

  @UiThread
  public TeenMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exitText, "field 'exitText' and method 'onViewClicked'");
    target.exitText = Utils.castView(view, R.id.exitText, "field 'exitText'", TextView.class);
    // Kept so unbind can remove the click listener after the target's own field has been nulled.
    exitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitText = null;
    target.recyclerView = null;

    exitTextView.setOnClickListener(null);
    exitTextView = null;

    this.target = null;
  }
}
