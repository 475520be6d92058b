/*
 * Binds ShowH5Activity's close image, title text and bridge web view by id from the source view
 * and stores them in the activity's fields. Any lookup fails if the view is missing or has the
 * wrong type. The close image gets a debouncing click listener that calls onViewClicked. unbind
 * clears the fields and that listener, and it throws IllegalStateException if it is called a
 * second time.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.peldevel.liveapplication.R;

public class ShowH5Activity_ViewBinding<T extends ShowH5Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view2131296530;

  @UiThread
  public ShowH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.titleText = null;
    target.webView = null;

    view2131296530.setOnClickListener(null);
    view2131296530 = null;

    // A null target marks the binding as cleared, which is what makes the check above throw on a
    // repeated unbind.
    this.target = null;
  }
}
