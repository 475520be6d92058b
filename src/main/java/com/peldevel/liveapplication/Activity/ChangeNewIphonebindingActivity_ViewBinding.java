/*
 * Connects the ChangeNewIphonebindingActivity layout to the activity through ButterKnife. The
 * constructor finds each required view in the source layout, casts it to its declared widget type
 * and stores it in the activity's field. Three of these views get a debounced click listener that
 * calls target.onViewClicked. Each of those three views is also kept in a private field so unbind
 * can detach its listener later. unbind must run at most once: it clears the activity's fields and
 * listeners, then drops the target, and a second call throws.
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

public class ChangeNewIphonebindingActivity_ViewBinding<T extends ChangeNewIphonebindingActivity> implements Unbinder {
  @UiThread
  public ChangeNewIphonebindingActivity_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    // The lookup is required, and the description string names both the field and the click
    // method, so a failure message points at what the layout lacks.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    // Kept here rather than read back from target.finidText, because unbind nulls the target
    // fields before it removes the listeners.
    finidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iphoneNumber = Utils.findRequiredViewAsType(source, R.id.iphoneNumber, "field 'iphoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of quietly
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.iphoneNumber = null;
    target.code = null;
    target.getCode = null;
    target.loginText = null;
    target.nameText = null;

    // The private references are still set here, so each listener is removed through them even
    // though the target's own fields are already null.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;

    this.target = null;
  }

  protected T target;

  private View finidTextView;

  private View getCodeView;

  private View loginTextView;
}
