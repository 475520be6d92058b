// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit): modules.chat.ChatLayout, the chat
// screen (built in code): title bar, notice bar, the message list with the WeChat icon over it, and the input.
// setChatInfo opens a one-to-one (type 1) or group (type 2) chat: the list shows the conversation's messages from
// the IM stand-in and follows it as messages are sent or arrive, marking them read while the chat is open. The
// input's MessageHandler sends into this chat.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final ImageView wechatImg;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    /** One MessageInfo per IM message, so flags the app sets on it (read) last across reloads. */
    private final Map<String, MessageInfo> infos = new HashMap<>();
    private boolean listening;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadMessages();
        }
    };

    private final InputLayout.MessageHandler messageHandler = new InputLayout.MessageHandler() {
        @Override
        public void sendMessage(MessageInfo msg) {
            ChatLayout.this.sendMessage(msg);
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#1B1F2A"));
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout middle = new FrameLayout(context);
        messageLayout = new MessageLayout(context);
        middle.addView(messageLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        wechatImg = new ImageView(context);
        wechatImg.setImageResource(android.R.drawable.ic_menu_info_details);
        wechatImg.setVisibility(GONE);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        middle.addView(wechatImg, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        addView(middle, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default behaviour: back closes the activity, and the input sends into this chat. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        inputLayout.setMessageHandler(messageHandler);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            listening = true;
        }
        loadMessages();
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private void loadMessages() {
        if (chatInfo == null) return;
        final ChatInfo info = chatInfo;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (info != chatInfo) return;
                List<MessageInfo> list = new ArrayList<>();
                for (V2TIMMessage m : v2TIMMessages) {
                    MessageInfo mi = infos.get(m.getMsgID());
                    if (mi == null || mi.getTimMessage() != m) {
                        mi = MessageInfoUtil.convertTIMMessage(m);
                        infos.put(m.getMsgID(), mi);
                    }
                    list.add(mi);
                }
                messageLayout.setMessages(list);
                if (listening) markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), callback);
        }
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** Sends msg into the open chat; the list shows it once the IM has stored it. */
    public void sendMessage(MessageInfo msg) {
        if (chatInfo == null || msg == null) return;
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                // A failed send only raises a toast and the message never enters the list, unlike
                // TUIKit, which lists the message at once and marks it as failed.
                ToastUtil.toastLongMessage("发送失败 " + code + " " + desc);
            }
        };
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(),
                isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback);
    }

    /** Leaving the chat: stops following the conversation and marks it read. */
    public void exitChat() {
        if (listening) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            listening = false;
        }
        if (chatInfo != null) markRead();
        AudioPlayer.getInstance().stopPlay();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ImageView getWechatImg() {
        return wechatImg;
    }
}
