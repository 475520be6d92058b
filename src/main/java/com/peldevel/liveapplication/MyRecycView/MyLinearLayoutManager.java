package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid (or, with one span, a list) layout manager whose scrolling can be switched off, for
 * lists laid out inside a page that scrolls itself. The int of the two-argument constructor is
 * the span count: callers pass 1 (LinearLayoutManager.VERTICAL) for a plain vertical list.
 */
public class MyLinearLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * false locks the list: it no longer scrolls in either direction.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
