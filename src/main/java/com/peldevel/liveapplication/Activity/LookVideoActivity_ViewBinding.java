/*
 * Binds the views of a LookVideoActivity layout onto the activity's fields and sends clicks on
 * five of them to the activity's single onClick(View). The constructor looks up each id in the
 * source view. It fails with an exception if a required view is missing or has the wrong type. It
 * keeps its own reference to every clickable view so unbind() can detach their listeners later.
 * unbind() may run once: it clears the activity's fields, removes the five listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.R;

/**
 * T may be any subclass of LookVideoActivity, so a subclass can be bound through this class.
 */
public class LookVideoActivity_ViewBinding<T extends LookVideoActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are held here apart from the target's fields, so unbind() can still
   * reach them to remove their listeners after the target's fields are nulled.
   */
  private View firstBotton;

  private View secondBotton;

  private View finidText;

  private View firstCloseBotton;

  private View secondCloseBotton;

  @UiThread
  public LookVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from the source view or the view is not a PLVideoTextureView.
    target.FirstVideoView = Utils.findRequiredViewAsType(source, R.id.FirstVideoView, "field 'FirstVideoView'", PLVideoTextureView.class);
    target.SecondVideoView = Utils.findRequiredViewAsType(source, R.id.SecondVideoView, "field 'SecondVideoView'", PLVideoTextureView.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener sit on the same widget.
    view = Utils.findRequiredView(source, R.id.FirstBotton, "field 'FirstBotton' and method 'onClick'");
    target.FirstBotton = Utils.castView(view, R.id.FirstBotton, "field 'FirstBotton'", Button.class);
    firstBotton = view;
    // All five clickable views share target.onClick, and the activity tells them apart by view id;
    // the debouncing listener drops a repeat click that arrives before the previous one has been
    // let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondBotton, "field 'secondBotton' and method 'onClick'");
    target.secondBotton = Utils.castView(view, R.id.secondBotton, "field 'secondBotton'", Button.class);
    secondBotton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FirstCloseBotton, "field 'FirstCloseBotton' and method 'onClick'");
    target.FirstCloseBotton = Utils.castView(view, R.id.FirstCloseBotton, "field 'FirstCloseBotton'", Button.class);
    firstCloseBotton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondCloseBotton, "field 'secondCloseBotton' and method 'onClick'");
    target.secondCloseBotton = Utils.castView(view, R.id.secondCloseBotton, "field 'secondCloseBotton'", Button.class);
    secondCloseBotton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.firstIdText = Utils.findRequiredViewAsType(source, R.id.firstIdText, "field 'firstIdText'", TextView.class);
    target.secondIdText = Utils.findRequiredViewAsType(source, R.id.secondIdText, "field 'secondIdText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.FirstVideoView = null;
    target.SecondVideoView = null;
    target.FirstBotton = null;
    target.secondBotton = null;
    target.finidText = null;
    target.FirstCloseBotton = null;
    target.secondCloseBotton = null;
    target.firstIdText = null;
    target.secondIdText = null;

    // Listeners are removed through the private copies, because the target's fields were nulled
    // just above.
    firstBotton.setOnClickListener(null);
    firstBotton = null;
    secondBotton.setOnClickListener(null);
    secondBotton = null;
    finidText.setOnClickListener(null);
    finidText = null;
    firstCloseBotton.setOnClickListener(null);
    firstCloseBotton = null;
    secondCloseBotton.setOnClickListener(null);
    secondCloseBotton = null;

    this.target = null;
  }
}
