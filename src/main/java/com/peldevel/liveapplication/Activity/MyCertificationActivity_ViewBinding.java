/*
 * Wires the activity's views and clicks. The constructor looks up each required view in source,
 * casts it and stores it in the matching target field. For the five tappable views, it also
 * installs a listener that forwards to target.onClick. Those five views are kept in fields so
 * unbind can detach their listeners. unbind clears every target field and listener and then target
 * itself, so it may be called only once.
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

import com.peldevel.liveapplication.R;

public class MyCertificationActivity_ViewBinding<T extends MyCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners; each is assigned once in the
   * constructor.
   */
  private View view2131296768;

  private View view2131297714;

  private View view2131297711;

  private View view2131296990;

  private View view2131296437;

  @UiThread
  public MyCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, so the same View can be both cast into the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.turenameText = Utils.findRequiredViewAsType(source, R.id.turenameText, "field 'turenameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.turenameImg, "field 'turenameImg' and method 'onClick'");
    target.turenameImg = Utils.castView(view, R.id.turenameImg, "field 'turenameImg'", ImageView.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.turenameRela = Utils.findRequiredViewAsType(source, R.id.turenameRela, "field 'turenameRela'", RelativeLayout.class);
    target.turemanText = Utils.findRequiredViewAsType(source, R.id.turemanText, "field 'turemanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.turemanImg, "field 'turemanImg' and method 'onClick'");
    target.turemanImg = Utils.castView(view, R.id.turemanImg, "field 'turemanImg'", ImageView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.turemanRela = Utils.findRequiredViewAsType(source, R.id.turemanRela, "field 'turemanRela'", RelativeLayout.class);
    target.iphonecertText = Utils.findRequiredViewAsType(source, R.id.iphonecertText, "field 'iphonecertText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iphonecertImg, "field 'iphonecertImg' and method 'onClick'");
    target.iphonecertImg = Utils.castView(view, R.id.iphonecertImg, "field 'iphonecertImg'", ImageView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iphonecertRela = Utils.findRequiredViewAsType(source, R.id.iphonecertRela, "field 'iphonecertRela'", RelativeLayout.class);
    target.asHostcertText = Utils.findRequiredViewAsType(source, R.id.asHostcertText, "field 'asHostcertText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.asHostcertImg, "field 'asHostcertImg' and method 'onClick'");
    target.asHostcertImg = Utils.castView(view, R.id.asHostcertImg, "field 'asHostcertImg'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.asHostcertRela = Utils.findRequiredViewAsType(source, R.id.asHostcertRela, "field 'asHostcertRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finidText = null;
    target.turenameText = null;
    target.turenameImg = null;
    target.turenameRela = null;
    target.turemanText = null;
    target.turemanImg = null;
    target.turemanRela = null;
    target.iphonecertText = null;
    target.iphonecertImg = null;
    target.iphonecertRela = null;
    target.asHostcertText = null;
    target.asHostcertImg = null;
    target.asHostcertRela = null;

    // Listeners are removed from the kept views so that they no longer reference target through
    // the anonymous listeners.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    this.target = null;
  }
}
