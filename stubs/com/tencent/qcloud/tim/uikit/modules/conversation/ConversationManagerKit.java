// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.conversation.ConversationManagerKit, the logged-in user's
// conversation list from the IM stand-in: pinned ones first, then the newest. It follows the IM's changes and
// tells the list layouts and the unread watchers (the total unread count).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rows come from loadConversation or the IM's change callback, and both end in update, which
 * rebuilds every row and the unread total and then tells each list listener and each unread
 * watcher. Pinned ids live only in memory, in topIds.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    private final List<OnConversationListChangedListener> listListeners = new CopyOnWriteArrayList<>();
    private final Set<String> topIds = new HashSet<>();
    private List<V2TIMConversation> imConversations = new ArrayList<>();
    private List<ConversationInfo> conversations = new ArrayList<>();
    private int unreadTotal;

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                update(conversationList);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Reads the list from the IM again; listeners and watchers hear the result. */
    public void loadConversation() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> v2TIMConversations) {
                update(v2TIMConversations);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public List<ConversationInfo> getConversationList() {
        return conversations;
    }

    private void update(List<V2TIMConversation> list) {
        imConversations = new ArrayList<>(list);
        List<ConversationInfo> infos = new ArrayList<>();
        int total = 0;
        for (V2TIMConversation c : imConversations) {
            ConversationInfo info = new ConversationInfo();
            boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setGroup(group);
            info.setId(group ? c.getGroupID() : c.getUserID());
            info.setTitle(c.getShowName());
            info.setIconUrl(c.getFaceUrl());
            info.setUnRead(c.getUnreadCount());
            info.setLastMessage(c.getLastMessage());
            info.setTop(topIds.contains(info.getId()));
            total += c.getUnreadCount();
            infos.add(info);
        }
        Collections.sort(infos, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                // Pinned rows come first, then the newest last message. Times 100 and 300 put the
                // 300 row first, and a row with no message (time 0) goes last in its group.
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
            }
        });
        conversations = infos;
        unreadTotal = total;
        for (OnConversationListChangedListener l : listListeners) {
            l.onConversationListChanged(conversations);
        }
        for (MessageUnreadWatcher w : unreadWatchers) {
            w.updateUnread(unreadTotal);
        }
    }

    public void setConversationTop(String id, boolean top) {
        if (top) {
            topIds.add(id);
        } else {
            topIds.remove(id);
        }
        update(imConversations);
    }

    public void deleteConversation(String id, boolean isGroup) {
        V2TIMManager.getConversationManager().deleteConversation(
                (isGroup ? "group_" : "c2c_") + id, null);
    }

    /** Added once however often it is called; hears the current total at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) unreadWatchers.add(watcher);
        loadConversation();
    }

    public void addConversationListChangedListener(OnConversationListChangedListener listener) {
        if (!listListeners.contains(listener)) listListeners.add(listener);
    }

    public void removeConversationListChangedListener(OnConversationListChangedListener listener) {
        listListeners.remove(listener);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public interface OnConversationListChangedListener {
        void onConversationListChanged(List<ConversationInfo> conversations);
    }
}
