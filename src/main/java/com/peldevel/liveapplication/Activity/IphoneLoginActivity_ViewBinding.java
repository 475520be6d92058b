/*
 * Connects an IphoneLoginActivity's views to its fields and sends taps on five of them to one
 * method, onViewClicked. Each clickable view is found under the source view, cast to its widget
 * type, stored on the activity and kept in a private field for unbind. The SurfaceView gets no
 * listener. unbind clears the activity's fields first, then detaches listeners through the private
 * references, then nulls target, so it can run only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class IphoneLoginActivity_ViewBinding<T extends IphoneLoginActivity> implements Unbinder {
  protected T target;

  /**
   * These private view fields let unbind remove listeners after the activity's own fields have
   * been nulled.
   */
  private View view2131296288;

  private View view2131297259;

  private View view2131297635;

  private View view2131297636;

  private View view2131297342;

  @UiThread
  public IphoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.IphoneLoginText, "field 'IphoneLoginText' and method 'onViewClicked'");
    target.IphoneLoginText = Utils.castView(view, R.id.IphoneLoginText, "field 'IphoneLoginText'", TextView.class);
    view2131296288 = view;
    // All five clickable views share onViewClicked, so that method must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout id: OtherLoginType is bound to otherIphoneLoginText.
    view = Utils.findRequiredView(source, R.id.otherIphoneLoginText, "field 'OtherLoginType' and method 'onViewClicked'");
    target.OtherLoginType = Utils.castView(view, R.id.otherIphoneLoginText, "field 'OtherLoginType'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids textUrl_1 and textUrl_2 map to fields named textUrl1 and textUrl2, without the
    // underscore.
    view = Utils.findRequiredView(source, R.id.textUrl_1, "field 'textUrl1' and method 'onViewClicked'");
    target.textUrl1 = Utils.castView(view, R.id.textUrl_1, "field 'textUrl1'", TextView.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUrl_2, "field 'textUrl2' and method 'onViewClicked'");
    target.textUrl2 = Utils.castView(view, R.id.textUrl_2, "field 'textUrl2'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSurfaceView is only assigned, so no listener or private reference is kept for it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.protocolImg, "field 'protocolImg' and method 'onViewClicked'");
    target.protocolImg = Utils.castView(view, R.id.protocolImg, "field 'protocolImg'", ImageView.class);
    view2131297342 = view;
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
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.IphoneLoginText = null;
    target.OtherLoginType = null;
    target.textUrl1 = null;
    target.textUrl2 = null;
    target.mSurfaceView = null;
    target.protocolImg = null;

    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;

    // Clearing target drops the binding's hold on the activity and arms the guard above.
    this.target = null;
  }
}
