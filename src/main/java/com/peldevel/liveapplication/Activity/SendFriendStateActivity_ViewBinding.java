/*
 * Binds the views of SendFriendStateActivity. The constructor looks up each required view by id
 * and stores it in the activity's fields. It routes clicks on the close icon and the commit text
 * to onViewClicked through debouncing listeners. unbind clears those fields, detaches the two
 * listeners and may run only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.peldevel.liveapplication.R;

public class SendFriendStateActivity_ViewBinding<T extends SendFriendStateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131296769;

  private View view2131296651;

  @UiThread
  public SendFriendStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a renamed view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    view2131296769 = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // dispatched, so a quick double tap cannot post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitText, "field 'commitText' and method 'onViewClicked'");
    target.commitText = Utils.castView(view, R.id.commitText, "field 'commitText'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bootmRecyclerView = Utils.findRequiredViewAsType(source, R.id.bootmRecyclerView, "field 'bootmRecyclerView'", RecyclerView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.finishImg = null;
    target.commitText = null;
    target.editText = null;
    target.recyclerView = null;
    target.bootmRecyclerView = null;
    target.bottomLinear = null;
    target.imageWatcher = null;

    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
