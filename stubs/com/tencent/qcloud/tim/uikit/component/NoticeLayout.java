// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): component.NoticeLayout, the app-modified notice bar at the top of
// a chat: a text, a follow button and a close button in one row (getRela). Hidden until alwaysShow(true).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final LinearLayout rela;
    private final TextView content;
    private final ImageView guanzhu;
    private final ImageView clear;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        rela = new LinearLayout(context);
        rela.setOrientation(HORIZONTAL);
        rela.setGravity(Gravity.CENTER_VERTICAL);
        rela.setPadding(pad, pad, pad, pad);
        rela.setBackgroundColor(Color.parseColor("#2E3446"));
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        rela.addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        guanzhu = new ImageView(context);
        guanzhu.setImageResource(android.R.drawable.ic_input_add);
        rela.addView(guanzhu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        rela.addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rela, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public ImageView getImageViewGuanzhu() {
        return guanzhu;
    }

    public ImageView getImageViewClear() {
        return clear;
    }

    public LinearLayout getRela() {
        return rela;
    }
}
