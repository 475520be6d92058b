/*
 * Binds SignActivity's four views by id. Clicks on both the close image and the save text go to
 * the same onViewClicked(View), which gets the clicked view so the activity can switch on its id.
 * Any lookup fails if the view is missing or has the wrong type. Both clickable views are kept in
 * fields so unbind can detach their listeners. unbind nulls the activity's fields and its own, and
 * it throws IllegalStateException if called again.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so unbind can detach its listener.
   */
  private View view2131296530;

  /**
   * Holds the save view for the same reason.
   */
  private View view2131296851;

  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can tell close from save.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", EditText.class);
    target.setInputNumber = Utils.findRequiredViewAsType(source, R.id.setInputNumber, "field 'setInputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.saveText = null;
    target.signText = null;
    target.setInputNumber = null;

    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;

    // Clearing target is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
