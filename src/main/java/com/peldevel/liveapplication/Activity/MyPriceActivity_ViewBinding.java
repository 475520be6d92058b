/*
 * Connects MyPriceActivity's annotated fields and its onClick method to views found in a layout.
 * The constructor looks up each required view by id, casts it and assigns it to the target. For
 * the three clickable views it also keeps the view and attaches a listener that forwards the tap
 * to target.onClick. unbind undoes all of this and may run only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.peldevel.liveapplication.R;

public class MyPriceActivity_ViewBinding<T extends MyPriceActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views so that unbind can detach their listeners later.
   */
  private View view2131296768;

  private View view2131297529;

  private View view2131297070;

  @UiThread
  public MyPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showRela, "field 'showRela' and method 'onClick'");
    target.showRela = Utils.castView(view, R.id.showRela, "field 'showRela'", RelativeLayout.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myLevelText = Utils.findRequiredViewAsType(source, R.id.myLevelText, "field 'myLevelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.levelImg, "field 'levelImg' and method 'onClick'");
    target.levelImg = Utils.castView(view, R.id.levelImg, "field 'levelImg'", ImageView.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privacePirceText = Utils.findRequiredViewAsType(source, R.id.privacePirceText, "field 'privacePirceText'", TextView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.statusText = null;
    target.showRela = null;
    target.myLevelText = null;
    target.levelImg = null;
    target.privacePirceText = null;
    target.imageWatcher = null;

    // Listeners are removed as well as fields cleared, so the views can no longer call into the
    // activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;

    this.target = null;
  }
}
