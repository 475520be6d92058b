// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit), its own utils.RequireHandle: keeps the
// listener the chat input asks before a finished voice recording is sent (the app answers with
// InputLayout.recordComplete). This stand-in records no audio, so the listener is kept but never asked.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

public class RequireHandle {
    private static InputLayout.OnRequireSendAudioListener listener;

    public RequireHandle(InputLayout.OnRequireSendAudioListener listener) {
        RequireHandle.listener = listener;
    }

    public static InputLayout.OnRequireSendAudioListener getListener() {
        return listener;
    }
}
