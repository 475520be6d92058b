// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the real SDK's native library can't load on the JVM and
// its server can't be had, so this IM lives in the app's process. Its state is static and shared by every user who
// logs in to the process: profiles, group members, and each user's conversations with their messages and unread
// counts. Sending a message stores a copy in the conversation of the sender and of each receiver; when the
// receiver is the user logged in now, the message listeners are called. Results and listeners are delivered on
// the main looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private static String loginUser;
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Set<String>> groupMembers = new HashMap<>();
    private static final Map<String, String> groupNames = new HashMap<>();
    /** owner user id -> conversation id -> conversation. */
    private static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private static final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private static V2TIMGroupListener groupListener;
    private static long msgSeq;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /**
     * Ignores its context, app id and config and always returns true, so nothing is set up here,
     * unlike the SDK's initSDK, whose result tells whether initialisation worked.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    /** Any non-empty user id and signature log in; the signature is not checked (no server to check it). */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (V2TIMManager.class) {
            loginUser = userID;
            profile(userID);
        }
        conversationsChanged();
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            loginUser = null;
        }
        conversationsChanged();
        success(callback);
    }

    public int getLoginStatus() {
        synchronized (V2TIMManager.class) {
            // Never gives V2TIM_STATUS_LOGINING, since login here sets the user at once, while the
            // SDK reports that state until its server answers the login.
            return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
        }
    }

    public String getLoginUser() {
        synchronized (V2TIMManager.class) {
            return loginUser;
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = messageManager.createTextMessage(text);
        msg.priority = priority;
        return send(msg, null, groupID, callback);
    }

    /** Joins the group (made on first join); the group listener hears the logged-in user enter. */
    public void joinGroup(final String groupID, String message, V2TIMCallback callback) {
        final String user = getLoginUser();
        if (user == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        // The message argument is not used here; in the SDK it is the reason sent with a request
        // to join a group that needs approval.
        memberEnter(groupID, user);
        success(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        memberLeave(groupID, user);
        success(callback);
    }

    /** Users nobody has given a profile yet get an empty one (id only). */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        final List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            for (String id : userIDList) {
                result.add(profile(id));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(result);
            }
        });
    }

    // ---- the in-process IM ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void success(final V2TIMCallback callback) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    static void error(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    static <T> void error(final V2TIMValueCallback<T> callback, final int code, final String desc) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    static synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    static synchronized String groupName(String groupID) {
        return groupNames.get(groupID);
    }

    static synchronized void setGroupName(String groupID, String name) {
        groupNames.put(groupID, name);
    }

    private static synchronized Set<String> members(String groupID) {
        Set<String> set = groupMembers.get(groupID);
        if (set == null) {
            set = new LinkedHashSet<>();
            groupMembers.put(groupID, set);
        }
        return set;
    }

    static void memberEnter(final String groupID, String userID) {
        final V2TIMGroupMemberInfo member;
        final boolean tell;
        synchronized (V2TIMManager.class) {
            members(groupID).add(userID);
            member = new V2TIMGroupMemberInfo(profile(userID));
            tell = loginUser != null && members(groupID).contains(loginUser);
        }
        if (!tell) return;
        post(new Runnable() {
            @Override
            public void run() {
                V2TIMGroupListener l = groupListener;
                if (l != null) l.onMemberEnter(groupID, Collections.singletonList(member));
            }
        });
    }

    static void memberLeave(final String groupID, String userID) {
        final V2TIMGroupMemberInfo member;
        final boolean tell;
        synchronized (V2TIMManager.class) {
            members(groupID).remove(userID);
            member = new V2TIMGroupMemberInfo(profile(userID));
            tell = loginUser != null && members(groupID).contains(loginUser);
        }
        if (!tell) return;
        post(new Runnable() {
            @Override
            public void run() {
                V2TIMGroupListener l = groupListener;
                if (l != null) l.onMemberLeave(groupID, member);
            }
        });
    }

    static void groupSystemNotification(final String groupID, final byte[] data) {
        boolean tell;
        synchronized (V2TIMManager.class) {
            tell = loginUser != null && members(groupID).contains(loginUser);
        }
        if (!tell) return;
        post(new Runnable() {
            @Override
            public void run() {
                V2TIMGroupListener l = groupListener;
                if (l != null) l.onReceiveRESTCustomData(groupID, data);
            }
        });
    }

    /** Sends msg from the logged-in user to receiver (one-to-one) or groupID. */
    static String send(V2TIMMessage msg, String receiver, String groupID, final V2TIMValueCallback<V2TIMMessage> callback) {
        String user = getInstance().getLoginUser();
        if (user == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if ((receiver == null || receiver.isEmpty()) && (groupID == null || groupID.isEmpty())) {
            error(callback, ERR_INVALID_PARAMETERS, "no receiver or group");
            return null;
        }
        final V2TIMMessage sent = deliver(msg, user, receiver, groupID);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(sent);
                }
            });
        }
        return sent.msgID;
    }

    /**
     * Stores a copy of msg in the conversation of the sender and of each receiver (the other user, or every
     * member of the group) and tells the listeners of the logged-in user. Returns the sender's copy.
     */
    static V2TIMMessage deliver(V2TIMMessage msg, String sender, String receiver, String groupID) {
        boolean group = groupID != null && !groupID.isEmpty();
        V2TIMMessage senderCopy = null;
        V2TIMMessage received = null;
        String user;
        synchronized (V2TIMManager.class) {
            user = loginUser;
            V2TIMUserFullInfo from = profile(sender);
            msg.msgID = sender + "-" + System.currentTimeMillis() + "-" + (++msgSeq);
            msg.sender = sender;
            msg.nickName = from.getNickName();
            msg.faceUrl = from.getFaceUrl();
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.groupID = group ? groupID : null;
            Set<String> owners = new LinkedHashSet<>();
            owners.add(sender);
            if (group) {
                owners.addAll(members(groupID));
            } else {
                owners.add(receiver);
            }
            for (String owner : owners) {
                V2TIMMessage copy = msg.copy();
                copy.read = owner.equals(sender);
                copy.userID = group ? null : (owner.equals(sender) ? receiver : sender);
                V2TIMConversation conv = group
                        ? conversation(owner, V2TIMConversation.V2TIM_GROUP, groupID)
                        : conversation(owner, V2TIMConversation.V2TIM_C2C, copy.userID);
                conv.messages.add(copy);
                if (!copy.read) conv.unreadCount++;
                if (owner.equals(sender)) senderCopy = copy;
                if (owner.equals(user) && !owner.equals(sender)) received = copy;
            }
        }
        if (concernsLoginUser(user, sender, receiver, groupID)) conversationsChanged();
        if (received != null) received(received);
        return senderCopy;
    }

    private static synchronized boolean concernsLoginUser(String user, String sender, String receiver, String groupID) {
        if (user == null) return false;
        if (groupID != null && !groupID.isEmpty()) return user.equals(sender) || members(groupID).contains(user);
        return user.equals(sender) || user.equals(receiver);
    }

    private static void received(final V2TIMMessage msg) {
        final V2TIMUserFullInfo from = profile(msg.sender);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
                    if (msg.groupID == null) {
                        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            l.onRecvC2CTextMessage(msg.msgID, from, msg.textElem.getText());
                        } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            l.onRecvC2CCustomMessage(msg.msgID, from, msg.customElem.getData());
                        }
                    } else {
                        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(from);
                        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            l.onRecvGroupTextMessage(msg.msgID, msg.groupID, member, msg.textElem.getText());
                        } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, member, msg.customElem.getData());
                        }
                    }
                }
                for (V2TIMAdvancedMsgListener l : advancedMsgListeners) {
                    l.onRecvNewMessage(msg);
                }
            }
        });
    }

    private static V2TIMConversation conversation(String owner, int type, String id) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        String key = V2TIMConversation.idOf(type, id);
        V2TIMConversation conv = map.get(key);
        if (conv == null) {
            conv = type == V2TIMConversation.V2TIM_GROUP
                    ? new V2TIMConversation(type, null, id) : new V2TIMConversation(type, id, null);
            map.put(key, conv);
        }
        return conv;
    }

    /** The logged-in user's conversation, or null when there is none yet. */
    static synchronized V2TIMConversation find(String conversationID) {
        if (loginUser == null) return null;
        Map<String, V2TIMConversation> map = conversations.get(loginUser);
        return map == null ? null : map.get(conversationID);
    }

    static synchronized List<V2TIMConversation> conversationsOfLoginUser() {
        List<V2TIMConversation> list = new ArrayList<>();
        if (loginUser != null && conversations.get(loginUser) != null) {
            list.addAll(conversations.get(loginUser).values());
        }
        return list;
    }

    /** Marks the logged-in user's conversation read; the sender's copies of one-to-one messages become peer-read. */
    static void markRead(String conversationID) {
        synchronized (V2TIMManager.class) {
            V2TIMConversation conv = find(conversationID);
            if (conv == null || conv.unreadCount == 0) return;
            conv.unreadCount = 0;
            for (V2TIMMessage m : conv.messages) {
                if (m.read) continue;
                m.read = true;
                if (conv.type == V2TIMConversation.V2TIM_C2C && conversations.get(m.sender) != null) {
                    V2TIMConversation peer = conversations.get(m.sender).get(V2TIMConversation.idOf(conv.type, loginUser));
                    if (peer == null) continue;
                    for (V2TIMMessage p : peer.messages) {
                        if (p.msgID.equals(m.msgID)) p.peerRead = true;
                    }
                }
            }
        }
        conversationsChanged();
    }

    static void deleteConversation(String conversationID) {
        synchronized (V2TIMManager.class) {
            if (loginUser == null || conversations.get(loginUser) == null) return;
            conversations.get(loginUser).remove(conversationID);
        }
        conversationsChanged();
    }

    static void deleteMessage(V2TIMMessage msg) {
        synchronized (V2TIMManager.class) {
            if (loginUser == null || conversations.get(loginUser) == null) return;
            for (V2TIMConversation conv : conversations.get(loginUser).values()) {
                conv.messages.remove(msg);
            }
        }
        conversationsChanged();
    }

    static void conversationsChanged() {
        post(new Runnable() {
            @Override
            public void run() {
                List<V2TIMConversation> list = conversationsOfLoginUser();
                for (V2TIMConversationListener l : conversationListeners) {
                    l.onConversationChanged(list);
                }
            }
        });
    }
}
