// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): makes and sends messages, reads a conversation's history
// and marks conversations read, over the in-process IM of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /** The image stays where it is: its path or URL is what the receivers get. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    /** Sends to receiver (one-to-one) or groupID; the callback gets the sender's stored copy. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              V2TIMValueCallback<V2TIMMessage> callback) {
        // This stub's sendMessage has no onlineUserOnly or offline-push arguments and takes a
        // plain V2TIMValueCallback, whereas the SDK's sendMessage takes both and a send callback
        // that also reports upload progress.
        message.priority = priority;
        return V2TIMManager.send(message, receiver, groupID, callback);
    }

    /**
     * This stub takes no count or last message and hands back the whole conversation, whereas the
     * SDK's history calls take both and return one page at a time.
     */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.idOf(V2TIMConversation.V2TIM_C2C, userID), callback);
    }

    public void getGroupHistoryMessageList(String groupID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.idOf(V2TIMConversation.V2TIM_GROUP, groupID), callback);
    }

    /** Oldest first. */
    private void history(String conversationID, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> list;
        synchronized (V2TIMManager.class) {
            V2TIMConversation conv = V2TIMManager.find(conversationID);
            list = conv == null ? new ArrayList<V2TIMMessage>() : conv.copyOfMessages();
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager.deleteMessage(msg);
        V2TIMManager.success(callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.markRead(V2TIMConversation.idOf(V2TIMConversation.V2TIM_C2C, userID));
        V2TIMManager.success(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.markRead(V2TIMConversation.idOf(V2TIMConversation.V2TIM_GROUP, groupID));
        V2TIMManager.success(callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !V2TIMManager.advancedMsgListeners.contains(listener)) {
            V2TIMManager.advancedMsgListeners.add(listener);
        }
    }
}
