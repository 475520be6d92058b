/*
 * Connects the WeChat settings screen's views to the activity's fields, sends clicks on four of
 * them to its onClick(View), and releases everything in unbind. Each lookup by id throws if the
 * view is missing or has the wrong type, so the layout must contain all seven ids. The four
 * clickable views are kept in the view fields only so unbind can remove their listeners; the other
 * three are only assigned. unbind may be called once after construction.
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

public class WeChatSettingActivity_ViewBinding<T extends WeChatSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds finidText. The next three fields hold saveText, clearWeChatText and clickServiceText in
   * that order; each is set in the constructor and cleared in unbind.
   */
  private View view2131296768;

  private View view2131297437;

  private View view2131296624;

  private View view2131296625;

  @UiThread
  public WeChatSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // Passes the clicked view along so the activity's switch on getId picks the action; debouncing
    // drops a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onClick'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weChatText = Utils.findRequiredViewAsType(source, R.id.weChatText, "field 'weChatText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearWeChatText, "field 'clearWeChatText' and method 'onClick'");
    target.clearWeChatText = Utils.castView(view, R.id.clearWeChatText, "field 'clearWeChatText'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redText = Utils.findRequiredViewAsType(source, R.id.redText, "field 'redText'", TextView.class);
    target.tishiText = Utils.findRequiredViewAsType(source, R.id.tishiText, "field 'tishiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickServiceText, "field 'clickServiceText' and method 'onClick'");
    target.clickServiceText = Utils.castView(view, R.id.clickServiceText, "field 'clickServiceText'", TextView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, since the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finidText = null;
    target.saveText = null;
    target.weChatText = null;
    target.clearWeChatText = null;
    target.redText = null;
    target.tishiText = null;
    target.clickServiceText = null;

    // Removing the listeners stops the views from referencing this binding and, through the
    // captured target, the activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;

    this.target = null;
  }
}
