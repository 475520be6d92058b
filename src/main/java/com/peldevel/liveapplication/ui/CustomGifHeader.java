/*
 * Builds the header entirely in code: a centred horizontal row holding an indeterminate spinner
 * and a gray text, with vertical padding. Every size is a dp value scaled by screen density, and
 * the text is spaced from the spinner by half the padding.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh header for XRefreshView: a spinning loading animation with a text, shown while
 * the list refreshes.
 */
public class CustomGifHeader extends LinearLayout {

    public CustomGifHeader(Context context) {
        this(context, null);
    }

    public CustomGifHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels; at density 3 this is 36 px of top and bottom padding and an
        // 18 px gap before the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // The spinner is sized to 24 dp square rather than the ProgressBar's default size.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(13);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        addView(textView, textParams);
    }
}
