/*
 * Connects the CreateGroupChatActivity layout to its activity through ButterKnife. The constructor
 * assigns nine view fields, and four of those views get debounced click listeners that call
 * target.onClick. onClick then tells them apart by view id. The four clickable views are also kept
 * in private fields. unbind clears every activity field, removes the four listeners through those
 * saved views, then drops the target, so it can run only once.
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

public class CreateGroupChatActivity_ViewBinding<T extends CreateGroupChatActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view for each clickable widget: back, info mark, avatar and submit. unbind needs
   * them because it nulls the target's own fields first.
   */
  private View finidTextView;

  private View markImgView;

  private View headUrlImgClickView;

  private View createGroupTextView;

  /**
   * Runs on the UI thread. Each lookup is required, so if the layout lacks any of these ids,
   * binding fails instead of leaving a field null.
   */
  @UiThread
  public CreateGroupChatActivity_ViewBinding(final T target, View source) {
    View view;
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    finidTextView = view;
    // Every listener forwards to the same onClick, so a new clickable id must also be added to
    // that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.markImg, "field 'markImg' and method 'onClick'");
    target.markImg = Utils.castView(view, R.id.markImg, "field 'markImg'", ImageView.class);
    markImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headUrlImgClick, "field 'headUrlImgClick' and method 'onClick'");
    target.headUrlImgClick = Utils.castView(view, R.id.headUrlImgClick, "field 'headUrlImgClick'", ImageView.class);
    headUrlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are bound without listeners. The activity attaches TextWatchers to the two
    // edit fields itself.
    target.nameNumberText = Utils.findRequiredViewAsType(source, R.id.nameNumberText, "field 'nameNumberText'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.mesageNumberText = Utils.findRequiredViewAsType(source, R.id.mesageNumberText, "field 'mesageNumberText'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.createGroupText, "field 'createGroupText' and method 'onClick'");
    target.createGroupText = Utils.castView(view, R.id.createGroupText, "field 'createGroupText'", TextView.class);
    createGroupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared. A repeat call throws instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.finidText = null;
    target.markImg = null;
    target.headUrlImgClick = null;
    target.nameNumberText = null;
    target.nameEditText = null;
    target.mesageNumberText = null;
    target.messageEditText = null;
    target.createGroupText = null;

    // Listeners are detached so the views no longer hold references back to the activity after
    // unbinding.
    finidTextView.setOnClickListener(null);
    finidTextView = null;
    markImgView.setOnClickListener(null);
    markImgView = null;
    headUrlImgClickView.setOnClickListener(null);
    headUrlImgClickView = null;
    createGroupTextView.setOnClickListener(null);
    createGroupTextView = null;

    // Cleared last, and this null is what the guard at the top of unbind checks on any later call.
    this.target = null;
  }
}
