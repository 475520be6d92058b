package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A post's text: its topic (type) in colour followed by the content. In a list the text is cut to
 * a few lines with a "全文" (full text) switch that expands it and "收起" that folds it again;
 * setTextMAX_VALUE shows it all without a switch (the post's own page).
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 4;

    private final TextView contentText;
    private final TextView switchText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(14);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        switchText = new TextView(context);
        switchText.setTextColor(Color.parseColor("#CE57D0"));
        switchText.setTextSize(14);
        switchText.setVisibility(GONE);
        switchText.setOnClickListener(v -> {
            expanded = !expanded;
            showState();
        });
        addView(switchText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Folded text with the expand switch.
     */
    public void setText(String type, String content) {
        contentText.setText(build(type, content));
        expanded = false;
        contentText.setMaxLines(MAX_LINES);
        switchText.setVisibility(GONE);
        contentText.post(() -> {
            if (contentText.getLayout() != null && contentText.getLayout().getLineCount() > 0
                    && (contentText.getLineCount() > MAX_LINES
                    || contentText.getLayout().getEllipsisCount(contentText.getLayout().getLineCount() - 1) > 0)) {
                showState();
                switchText.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * The whole text, no line limit.
     */
    public void setTextMAX_VALUE(String type, String content) {
        contentText.setText(build(type, content));
        contentText.setMaxLines(Integer.MAX_VALUE);
        switchText.setVisibility(GONE);
    }

    private void showState() {
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        switchText.setText(expanded ? "收起" : "全文");
    }

    private CharSequence build(String type, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(type)) {
            String tag = "#" + type + "# ";
            builder.append(tag);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#CE57D0")), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (content != null) {
            builder.append(content);
        }
        return builder;
    }
}
