// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit): modules.contact.FriendProfileLayout, the
// chat partner's settings page (built in code): their name (opens their profile), clear chat history, report, and
// a blacklist switch; each row goes to the app's OnButtonClickListener with the user's id.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.getuserBreifBean;

/**
 * Builds the partner settings page in code as a dark vertical list of rows, each with 16dp
 * padding: the name, clear history, report, and a blacklist switch. initData takes the user id and
 * name from a ChatInfo, and a non-null user id in the brief bean then replaces that id. Each row
 * click, and each switch change with its checked state, goes to the registered listener with the
 * current userId, which stays null until initData sets it. With no listener set, nothing happens.
 */
public class FriendProfileLayout extends LinearLayout {
    private final TextView nameText;
    private final LinearLayout nameRela;
    private final LinearLayout clearRela;
    private final LinearLayout jubaoRela;
    private final Switch blackSwitch;
    private String userId;
    private OnButtonClickListener onButtonClickListener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#1B1F2A"));
        nameRela = row(context);
        nameText = label(context, "");
        nameRela.addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        nameRela.addView(label(context, ">"));
        clearRela = row(context);
        clearRela.addView(label(context, "清除聊天记录"));
        jubaoRela = row(context);
        jubaoRela.addView(label(context, "举报"));
        LinearLayout blackRela = row(context);
        blackRela.addView(label(context, "加入黑名单"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        blackSwitch = new Switch(context);
        blackRela.addView(blackSwitch);

        nameRela.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) onButtonClickListener.onNameRelaClick(userId);
            }
        });
        clearRela.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) onButtonClickListener.onClearRelaClick(userId);
            }
        });
        jubaoRela.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) onButtonClickListener.onJubaoFriendClick(userId);
            }
        });
        blackSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onButtonClickListener != null) onButtonClickListener.onBlackClick(userId, isChecked);
            }
        });
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView label(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(15);
        return t;
    }

    /** data is the chat's ChatInfo; bean the partner's brief data from the backend (either may be null). */
    public void initData(Object data, getuserBreifBean bean) {
        if (data instanceof ChatInfo) {
            userId = ((ChatInfo) data).getId();
            nameText.setText(((ChatInfo) data).getChatName());
        }
        if (bean != null && bean.getData() != null && bean.getData().getUserId() != null) {
            userId = bean.getData().getUserId();
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onNameRelaClick(String userId);

        void onClearRelaClick(String userId);

        void onJubaoFriendClick(String userId);

        void onBlackClick(String userId, boolean isRemoveBlack);
    }
}
