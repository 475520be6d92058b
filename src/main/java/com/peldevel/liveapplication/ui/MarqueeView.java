/*
 * Rebuilds a ViewFlipper's children from a list of texts, one single-line white TextView each, and
 * lets the flipper cycle them at a fixed interval. startWithList stops any running flip and
 * removes the old children first, so it can be called again to replace the lines. A typeface set
 * with setTypeface applies only to lines built by later calls.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical news ticker: shows the lines of a list one after another, each sliding in and out with
 * the given animations.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Flip interval in milliseconds: each line stays three seconds before the next slides in.
     */
    private static final int INTERVAL = 3000;

    private Typeface typeface;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Replaces the lines and starts flipping through them (a single line just stays).
     */
    public void startWithList(List<? extends CharSequence> messages, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first keeps the previous lines and any running animation out of
        // the new cycle.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (CharSequence message : messages) {
            TextView textView = new TextView(getContext());
            textView.setText(message);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(13);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one line or none, no animations are loaded and flipping is not started, so a single
        // line stays still.
        if (messages.size() > 1) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
            startFlipping();
        }
    }
}
