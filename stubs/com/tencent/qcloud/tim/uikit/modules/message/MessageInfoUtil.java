// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.message.MessageInfoUtil, builds the text and image
// messages the chat sends, and wraps the IM's stored messages for the message list.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The picked image's uri is sent as it is (there is no upload); compressed is not used. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return new MessageInfo(V2TIMManager.getMessageManager().createImageMessage(uri.toString()));
    }

    public static MessageInfo convertTIMMessage(V2TIMMessage timMessage) {
        return new MessageInfo(timMessage);
    }
}
