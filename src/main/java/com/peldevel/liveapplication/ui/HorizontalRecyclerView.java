/*
 * Settles who owns a touch on every event before passing it unchanged to RecyclerView. On down it
 * claims the gesture from all parents; on each move it keeps the claim only while horizontal
 * travel from the down point is at least the vertical travel; on any other action it releases the
 * parents.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A horizontal list inside a vertical one: while the finger moves mostly sideways, the parents
 * are asked not to take the touch.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claiming at once keeps a vertical parent from intercepting before the direction
                // of the gesture is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Moving 30 px right and 10 px down keeps the claim; 10 px right and 30 px down
                // releases it so the parent can scroll. Equal travel counts as horizontal.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                // Up, cancel and any other action give interception back so the next gesture
                // starts unclaimed.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
