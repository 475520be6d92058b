/*
 * Finds the sex-selection views in a source view and assigns them to the fields of a
 * SelectSexActivity. It attaches a debouncing click listener to man, woman and into, and each
 * listener forwards to target.onViewClicked. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind then nulls every field and can succeed only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class SelectSexActivity_ViewBinding<T extends SelectSexActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  private View view2131297125;

  private View view2131297844;

  private View view2131296976;

  @UiThread
  public SelectSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.isSelectMan = Utils.findRequiredViewAsType(source, R.id.isSelectMan, "field 'isSelectMan'", ImageView.class);
    // Lookup and cast are split so one View reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", LinearLayout.class);
    view2131297125 = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isSelectWoman = Utils.findRequiredViewAsType(source, R.id.isSelectWoman, "field 'isSelectWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'onViewClicked'");
    target.woman = Utils.castView(view, R.id.woman, "field 'woman'", LinearLayout.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into, "field 'into' and method 'onViewClicked'");
    target.into = Utils.castView(view, R.id.into, "field 'into'", TextView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.isSelectMan = null;
    target.man = null;
    target.isSelectWoman = null;
    target.woman = null;
    target.into = null;

    // Listener removal must come before the references are nulled, or these calls would be made on
    // null.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;

    this.target = null;
  }
}
