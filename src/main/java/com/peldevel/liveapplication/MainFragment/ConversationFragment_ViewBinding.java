/*
 * Binds the fragment's conversation layout from a source view on construction and nulls that field
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.peldevel.liveapplication.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationFragment_ViewBinding<T extends ConversationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a ConversationLayout; the quoted
    // field name goes into that error.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConversationLayout = null;

    // Clearing target makes a second unbind call throw.
    this.target = null;
  }
}
