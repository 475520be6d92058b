// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the logged-in user's conversation list, deleting one,
// and the listener told when they change.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void getConversationList(final V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // Gives every conversation of the logged-in user in one list, while the SDK's call pages
        // by a start sequence and a count.
        final List<V2TIMConversation> list = V2TIMManager.conversationsOfLoginUser();
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.deleteConversation(conversationID);
        V2TIMManager.success(callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !V2TIMManager.conversationListeners.contains(listener)) {
            V2TIMManager.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.conversationListeners.remove(listener);
    }
}
