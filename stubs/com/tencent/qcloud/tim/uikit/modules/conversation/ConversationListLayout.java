// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): modules.conversation.ConversationListLayout, the conversation list
// (a RecyclerView built in code): avatar, title, last message, time and unread badge per row; pinned rows tinted.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows conversations in a vertical RecyclerView whose adapter reads a private copy of the list;
 * setData replaces that copy and redraws every row, and setItemAvatarRadius also redraws every
 * row. Each bound row is tinted when pinned and shows a summary of the last message: text as it
 * is, images and custom messages as fixed labels, and anything else or null as empty. The time is
 * read in seconds and shown as MM-dd HH:mm, or left blank at 0, and the badge is capped at 99+ and
 * hidden at 0. A positive radius rounds both the placeholder and the Glide image, while a null or
 * empty icon URL leaves only the placeholder. Clicks and long clicks pass the holder's current
 * adapter position and the row's ConversationInfo to the listeners, and a long click is always
 * consumed.
 */
public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> data = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int itemAvatarRadius;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    public void setData(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static String summary(V2TIMMessage msg) {
        if (msg == null) return "";
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return msg.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return "[自定义消息]";
            default:
                return "";
        }
    }

    private static class Holder extends ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final UnreadCountTextView unread;

        Holder(LinearLayout row, ImageView avatar, TextView title, TextView message, TextView time, UnreadCountTextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.message = message;
            this.time = time;
            this.unread = unread;
        }
    }

    private class ListAdapter extends Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(48), dp(48));
            avatarParams.setMargins(0, 0, dp(10), 0);
            row.addView(avatar, avatarParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setTextSize(16);
            title.setSingleLine(true);
            texts.addView(title);
            TextView message = new TextView(context);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(12);
            side.addView(time);
            UnreadCountTextView unread = new UnreadCountTextView(context);
            side.addView(unread, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(18)));
            row.addView(side, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new Holder(row, avatar, title, message, time, unread);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final ConversationInfo info = data.get(position);
            holder.itemView.setBackgroundColor(Color.parseColor(info.isTop() ? "#2A3040" : "#1B1F2A"));
            holder.title.setText(info.getTitle());
            holder.message.setText(summary(info.getLastMessage()));
            holder.time.setText(info.getLastMessageTime() == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm",
                    Locale.getDefault()).format(new Date(info.getLastMessageTime() * 1000)));
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#5A6070"));
            bg.setCornerRadius(itemAvatarRadius);
            holder.avatar.setBackground(bg);
            holder.avatar.setImageDrawable(null);
            if (info.getIconUrl() != null && !info.getIconUrl().isEmpty()) {
                if (itemAvatarRadius > 0) {
                    Glide.with(holder.avatar.getContext()).load(info.getIconUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(itemAvatarRadius))).into(holder.avatar);
                } else {
                    Glide.with(holder.avatar.getContext()).load(info.getIconUrl()).into(holder.avatar);
                }
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
