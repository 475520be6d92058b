/*
 * Every constructor ends in the three-argument one, which installs a horizontal, non-reversed
 * LinearLayoutManager and a PagerSnapHelper, so a fling settles on a single item.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The home page's carousel: a horizontal list that snaps to one page at a time.
 */
public class ChildPresenter extends RecyclerView {

    public ChildPresenter(Context context) {
        this(context, null);
    }

    public ChildPresenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildPresenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Attached once, in the constructor; attaching another SnapHelper to this view would fail
        // because a fling listener is already set.
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
