// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.chat.layout.message.holder.ICustomMessageViewGroup, where
// a custom message's drawing goes: into the message bubble, or as the whole row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
