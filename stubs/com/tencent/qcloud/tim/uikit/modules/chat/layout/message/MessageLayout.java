// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.chat.layout.message.MessageLayout, the chat's message
// list (a RecyclerView built in code): time, avatar, sender name in groups, and a bubble with the text, the image,
// or what the app's custom-message hook draws; one's own one-to-one messages can show read/unread. Positions given
// to OnItemClickListener count from 1 (the kit's list starts with a header row), as the app expects.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private PopupWindow popupWindow;
    private int avatarRadius;
    private int chatContextFontSize = 15;
    private int rightChatContentFontColor = Color.BLACK;
    private int leftChatContentFontColor = Color.BLACK;
    private int chatTimeFontSize = 12;
    private int chatTimeFontColor = Color.GRAY;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(adapter);
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    /** The long-press menu of the message at index: copy (text messages) and delete. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        // Unlike TUIKit, whose menu also offers revoke on one's own messages and resend on failed
        // ones, no such entries are built here.
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName("复制");
            copy.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("message",
                                ((MessageInfo) data).getTimMessage().getTextElem().getText()));
                    }
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                MessageInfo info = (MessageInfo) data;
                messages.remove(info);
                adapter.notifyDataSetChanged();
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(info.getTimMessage(), null);
            }
        });
        actions.add(delete);
        ListView list = new ListView(getContext());
        PopDialogAdapter popAdapter = new PopDialogAdapter();
        list.setAdapter(popAdapter);
        popAdapter.setDataSource(actions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
                actions.get(p).getActionClickListener().onActionClick(index, messageInfo);
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow = PopWindowUtil.popupWindow(list, this, location[0], location[1]);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void loadAvatar(ImageView avatar, String url) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#5A6070"));
        bg.setCornerRadius(avatarRadius);
        avatar.setBackground(bg);
        if (url == null || url.isEmpty()) return;
        if (avatarRadius > 0) {
            Glide.with(getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(avatarRadius))).into(avatar);
        } else {
            Glide.with(getContext()).load(url).into(avatar);
        }
    }

    private static class Holder extends ViewHolder {
        final FrameLayout container;

        Holder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }

    private class MessageAdapter extends Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Holder(container);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int index) {
            final FrameLayout container = holder.container;
            container.removeAllViews();
            final MessageInfo info = messages.get(index);
            final V2TIMMessage msg = info.getTimMessage();
            final int position = index + 1;
            Context context = container.getContext();
            boolean self = info.isSelf();

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(10), dp(6), dp(10), dp(6));
            // Every message with a timestamp gets its own time line in a fixed MM-dd HH:mm form,
            // unlike TUIKit, which hides the time when a message comes within five minutes of the
            // one before it and formats it relative to today.
            if (msg.getTimestamp() > 0) {
                TextView time = new TextView(context);
                time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(msg.getTimestamp() * 1000)));
                time.setTextSize(chatTimeFontSize);
                time.setTextColor(chatTimeFontColor);
                time.setGravity(Gravity.CENTER);
                column.addView(time, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(self ? Gravity.END : Gravity.START);
            column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            final ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadAvatar(avatar, msg.getFaceUrl());
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, position, info);
                }
            });
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            avatarParams.setMargins(dp(6), 0, dp(6), 0);

            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(self ? Gravity.END : Gravity.START);
            if (info.isGroup() && !self) {
                TextView nick = new TextView(context);
                String name = msg.getNickName();
                // Falls back only from nickname to sender id, unlike TUIKit, which tries the group
                // name card and friend remark before these.
                nick.setText(name == null || name.isEmpty() ? msg.getSender() : name);
                nick.setTextSize(12);
                nick.setTextColor(Color.GRAY);
                body.addView(nick);
            }
            final FrameLayout bubble = new FrameLayout(context);
            GradientDrawable bubbleBg = new GradientDrawable();
            bubbleBg.setColor(Color.parseColor(self ? "#8C6CF2" : "#3A4050"));
            bubbleBg.setCornerRadius(dp(8));
            bubble.setBackground(bubbleBg);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, position, info);
                    return true;
                }
            });
            body.addView(bubble, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            if (self && !info.isGroup() && TUIKit.getConfigs().getGeneralConfig() != null
                    && TUIKit.getConfigs().getGeneralConfig().isShowRead()) {
                TextView read = new TextView(context);
                read.setText(msg.isPeerRead() ? "已读" : "未读");
                read.setTextSize(11);
                read.setTextColor(Color.GRAY);
                body.addView(read);
            }

            if (self) {
                row.addView(body, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(body, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            container.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            switch (msg.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    TextView text = new TextView(context);
                    text.setText(msg.getTextElem().getText());
                    text.setTextSize(chatContextFontSize);
                    text.setTextColor(self ? rightChatContentFontColor : leftChatContentFontColor);
                    bubble.addView(text);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: {
                    final ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    final V2TIMImageElem elem = msg.getImageElem();
                    // Only the local path is loaded, so an image message without one shows no
                    // picture, unlike TUIKit, which fetches the thumbnail from the image list in
                    // that case.
                    Glide.with(context).load(elem.getPath()).into(image);
                    image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onLookBigPictureClick(0, elem.getImageList(), elem.getPath(), image);
                            }
                        }
                    });
                    bubble.addView(image, new FrameLayout.LayoutParams(dp(120), dp(120)));
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    if (onCustomMessageDrawListener == null) {
                        TextView text = new TextView(context);
                        text.setText("[自定义消息]");
                        text.setTextColor(self ? rightChatContentFontColor : leftChatContentFontColor);
                        bubble.addView(text);
                        break;
                    }
                    onCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                        @Override
                        public void addMessageItemView(View view) {
                            container.removeAllViews();
                            container.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        }

                        @Override
                        public void addMessageContentView(View view) {
                            bubble.removeAllViews();
                            bubble.addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        }
                    }, info);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onLookBigPictureClick(int position, List<V2TIMImageElem.V2TIMImage> v2TIMImages, String url, ImageView smallImgView);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
