/*
 * Binds MyVIPActivity's views to its fields. The constructor looks up each required view by id
 * inside source, casts it to the field's type and stores it on the target. It also hooks the two
 * clickable views to the target's onViewClicked through a debouncing listener. unbind undoes this
 * by nulling those fields, detaching both listeners and dropping the target, so it can succeed
 * only once after construction.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

public class MyVIPActivity_ViewBinding<T extends MyVIPActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener attached to the finidText view.
   */
  private View view2131296768;

  /**
   * Kept only so unbind can detach the click listener attached to the vipBottonText view.
   */
  private View view2131297804;

  @UiThread
  public MyVIPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the same view is needed twice: cast into the field
    // and given a listener; the description string is what the error message names if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // The anonymous listener captures target, which is why unbind must clear it as well as the
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipNumText = Utils.findRequiredViewAsType(source, R.id.vipNumText, "field 'vipNumText'", TextView.class);
    target.headUrl = Utils.findRequiredViewAsType(source, R.id.headUrl, "field 'headUrl'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.vipTypeText = Utils.findRequiredViewAsType(source, R.id.vipTypeText, "field 'vipTypeText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vipBottonText, "field 'vipBottonText' and method 'onViewClicked'");
    target.vipBottonText = Utils.castView(view, R.id.vipBottonText, "field 'vipBottonText'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finidText = null;
    target.vipNumText = null;
    target.headUrl = null;
    target.nameText = null;
    target.vipTypeText = null;
    target.recyclerView = null;
    target.vipBottonText = null;
    target.xrefreshview = null;

    // Removing the listeners drops the references they hold to the target through their anonymous
    // classes.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;

    this.target = null;
  }
}
