// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit): modules.conversation.ConversationLayout,
// the message page (built in code): a header with the "消息" title and total unread badge, the banner and crown
// icon (the app finds them by the ids getmBanner/getcrownImg give), the group-chat entry, the missed-call entry
// (red dot and text), the count line, then the conversation list from ConversationManagerKit.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Assembles the message page in code, top to bottom: a title row with the unread badge, the
 * banner, the entry row, the count line, and then the list, which takes the remaining height
 * through its weight of 1. The banner and crown ids come from View.generateViewId, so callers look
 * these views up through getmBanner and getcrownImg. initDefault registers the list listener,
 * shows the kit's current list and then asks the kit to load. The listener is also removed on
 * detach and added again on attach, and each change it receives replaces the list's data. Pinning
 * flips the conversation's current top flag, and the position argument of pin and delete is not
 * used.
 */
public class ConversationLayout extends LinearLayout {
    private final UnreadCountTextView messageText;
    private final int bannerId = View.generateViewId();
    private final int crownImgId = View.generateViewId();
    private final TextView chatNumberText;
    private final LinearLayout chatFriendLinear;
    private final LinearLayout myIphoneLinear;
    private final View newImg;
    private final TextView conversationText;
    private final ConversationListLayout conversationList;
    private final ConversationManagerKit.OnConversationListChangedListener listListener =
            new ConversationManagerKit.OnConversationListChangedListener() {
                @Override
                public void onConversationListChanged(List<ConversationInfo> conversations) {
                    conversationList.setData(conversations);
                }
            };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#1B1F2A"));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setPadding(dp(12), dp(10), dp(12), dp(10));
        TextView title = text(context, "消息", 18);
        titleRow.addView(title);
        messageText = new UnreadCountTextView(context);
        messageText.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18));
        badgeParams.setMargins(dp(6), 0, 0, 0);
        titleRow.addView(messageText, badgeParams);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Banner banner = new Banner(context);
        banner.setId(bannerId);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, dp(90)));

        LinearLayout entries = new LinearLayout(context);
        entries.setGravity(Gravity.CENTER_VERTICAL);
        entries.setPadding(dp(12), dp(8), dp(12), dp(8));
        ImageView crownImg = new ImageView(context);
        crownImg.setId(crownImgId);
        crownImg.setImageResource(android.R.drawable.btn_star_big_on);
        entries.addView(crownImg, new LayoutParams(dp(40), dp(40)));
        chatFriendLinear = new LinearLayout(context);
        chatFriendLinear.setGravity(Gravity.CENTER);
        chatFriendLinear.addView(text(context, "群聊", 15));
        entries.addView(chatFriendLinear, new LayoutParams(0, dp(40), 1));
        myIphoneLinear = new LinearLayout(context);
        myIphoneLinear.setOrientation(VERTICAL);
        myIphoneLinear.setGravity(Gravity.CENTER);
        LinearLayout callRow = new LinearLayout(context);
        callRow.setGravity(Gravity.CENTER_VERTICAL);
        callRow.addView(text(context, "未接来电", 15));
        newImg = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.parseColor("#F74C31"));
        dot.setCornerRadius(dp(4));
        newImg.setBackground(dot);
        newImg.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8));
        dotParams.setMargins(dp(4), 0, 0, 0);
        callRow.addView(newImg, dotParams);
        myIphoneLinear.addView(callRow);
        conversationText = text(context, "", 12);
        conversationText.setTextColor(Color.GRAY);
        myIphoneLinear.addView(conversationText);
        entries.addView(myIphoneLinear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(entries, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        chatNumberText = text(context, "", 12);
        chatNumberText.setTextColor(Color.GRAY);
        chatNumberText.setPadding(dp(12), 0, dp(12), dp(6));
        addView(chatNumberText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView text(Context context, String s, int size) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(Color.WHITE);
        return t;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Shows the logged-in user's conversations and follows their changes. */
    public void initDefault() {
        ConversationManagerKit kit = ConversationManagerKit.getInstance();
        kit.addConversationListChangedListener(listListener);
        conversationList.setData(kit.getConversationList());
        kit.loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeConversationListChangedListener(listListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addConversationListChangedListener(listListener);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation.getId(), !conversation.isTop());
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(conversation.getId(), conversation.isGroup());
    }

    public int getmBanner() {
        return bannerId;
    }

    public int getcrownImg() {
        return crownImgId;
    }

    public LinearLayout getChatFriendLinear() {
        return chatFriendLinear;
    }

    public LinearLayout getMyIphoneLinear() {
        return myIphoneLinear;
    }

    /** The total unread count; "0" hides the badge. */
    public void setMessageText(String text) {
        messageText.setText(text);
        messageText.setVisibility("0".equals(text) ? GONE : VISIBLE);
    }

    public void setChatNumberText(int number) {
        chatNumberText.setText(String.valueOf(number));
    }

    /** The missed-call red dot's visibility. */
    public void setNewImg(int visibility) {
        newImg.setVisibility(visibility);
    }

    /** The missed-call line. */
    public void setConversation(String text) {
        conversationText.setText(text);
    }
}
