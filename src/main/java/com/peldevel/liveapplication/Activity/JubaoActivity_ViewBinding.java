/*
 * Binds JubaoActivity's view fields to a layout. The constructor looks up each required view in
 * source, stores it in the target's field, and sends clicks on finishImg, commitText, pic and
 * ivDelete to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class JubaoActivity_ViewBinding<T extends JubaoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof of an earlier
   * call.
   */
  protected T target;

  /**
   * These four fields keep each view that received a click listener, so unbind can detach the
   * listener after the target's fields are nulled.
   */
  private View view2131296769;

  private View view2131296651;

  private View view2131297298;

  private View view2131297022;

  @UiThread
  public JubaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent
    // from source. A layout without any of these views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitText, "field 'commitText' and method 'onViewClicked'");
    target.commitText = Utils.castView(view, R.id.commitText, "field 'commitText'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gridView and jubaoText get no listener here; the activity sets the grid's item listener
    // itself.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.jubaoText = Utils.findRequiredViewAsType(source, R.id.jubaoText, "field 'jubaoText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishImg = null;
    target.commitText = null;
    target.gridView = null;
    target.jubaoText = null;
    target.pic = null;
    target.ivDelete = null;

    // Detaching listeners drops the references they hold to target.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;

    this.target = null;
  }
}
