/*
 * Connects the CodeDialogActivity layout to its activity through ButterKnife. The constructor sets
 * the title and input fields, then binds the confirm and close views. Each of those two views gets
 * a debounced click listener that forwards to target.onClick, where the view id chooses the
 * action. unbind nulls the activity's four view fields and removes both listeners through the
 * views saved in private fields. It then drops the target, so a second call throws.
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

public class CodeDialogActivity_ViewBinding<T extends CodeDialogActivity> implements Unbinder {
  protected T target;

  /**
   * These two views are the only ones with listeners. They are kept so unbind can still reach them
   * after the target fields are cleared.
   */
  private View startTextView;

  private View getCloseImgView;

  @UiThread
  public CodeDialogActivity_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startText, "field 'startText' and method 'onClick'");
    target.startText = Utils.castView(view, R.id.startText, "field 'startText'", TextView.class);
    startTextView = view;
    // The debouncing listener passes the click on as target.onClick(v), so onClick must switch on
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCloseImg, "field 'getCloseImg' and method 'onClick'");
    target.getCloseImg = Utils.castView(view, R.id.getCloseImg, "field 'getCloseImg'", ImageView.class);
    getCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find the private view references
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.numberText = null;
    target.startText = null;
    target.getCloseImg = null;

    // Listeners are removed only after the target fields are nulled, which is why the private
    // copies are needed.
    startTextView.setOnClickListener(null);
    startTextView = null;
    getCloseImgView.setOnClickListener(null);
    getCloseImgView = null;

    this.target = null;
  }
}
