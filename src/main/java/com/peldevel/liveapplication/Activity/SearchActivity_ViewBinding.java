/*
 * Looks up each view the search screen uses in a source view, casts it to the expected widget type
 * and stores it in the matching field of the target activity. Two of these views, clearEdit and
 * calcelFinish, also get a debouncing click listener that forwards to target.onViewClicked. Those
 * two views are kept in fields so their listeners can be detached later. The constructor runs on
 * the UI thread. unbind then clears every field and listener and can succeed only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131296620;

  private View view2131296548;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'onViewClicked'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", ImageView.class);
    // Kept only so unbind can remove the listener from this view.
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calcelFinish, "field 'calcelFinish' and method 'onViewClicked'");
    target.calcelFinish = Utils.castView(view, R.id.calcelFinish, "field 'calcelFinish'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xSearchView = Utils.findRequiredViewAsType(source, R.id.xSearchView, "field 'xSearchView'", XRecyclerView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchImg = null;
    target.clearEdit = null;
    target.calcelFinish = null;
    target.xRecyclerView = null;
    target.searchEdit = null;
    target.title = null;
    target.xSearchView = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;

    // Listeners are detached before the references are dropped; reversing the order would call
    // setOnClickListener on null.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;

    this.target = null;
  }
}
