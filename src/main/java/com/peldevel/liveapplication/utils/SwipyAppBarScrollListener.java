package com.peldevel.liveapplication.utils;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;

/**
 * Lets the XRefreshView pull to refresh only while the AppBarLayout above the list is fully
 * expanded and the list is scrolled to its top, so a downward drag first opens the header.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    private final XRefreshView mRefreshView;
    private final RecyclerView mRecyclerView;
    private boolean isAppBarLayoutOpen = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, XRefreshView refreshView, RecyclerView recyclerView) {
        this.mRefreshView = refreshView;
        this.mRecyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        dispatchScroll();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        isAppBarLayoutOpen = verticalOffset >= 0;
        dispatchScroll();
    }

    private void dispatchScroll() {
        mRefreshView.setPullRefreshEnable(isAppBarLayoutOpen && !mRecyclerView.canScrollVertically(-1));
    }
}
