/*
 * Scrolls the list by itself while the view is attached: a task moves it a little, then reposts
 * itself.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that scrolls itself slowly and steadily while it is on screen.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // RecyclerView scrolls only along the axes its layout manager allows. About 2 px every
            // 16 ms comes to roughly 125 px per second.
            scrollBy(2, 2);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the loop each time the view is attached.
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task ends the loop. Without it, the task would keep reposting itself after
        // the view leaves the window.
        removeCallbacks(autoPollTask);
        super.onDetachedFromWindow();
    }
}
