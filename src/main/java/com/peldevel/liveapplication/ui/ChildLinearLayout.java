package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps touches from its children, so a tap anywhere on it (tags, pictures)
 * goes to its own click listener.
 */
public class ChildLinearLayout extends LinearLayout {

    public ChildLinearLayout(Context context) {
        super(context);
    }

    public ChildLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
