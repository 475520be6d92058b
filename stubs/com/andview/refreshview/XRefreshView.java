// Stand-in for the XRefreshView library (com.andview.refreshview): wraps one scrolling child; a pull down at its top refreshes, a pull up (or, with auto load-more, a scroll) at its end loads more, until the caller stops them.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {
    private XRefreshViewListener mListener;
    private View mHeaderView;
    private View mFooterView;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoRefresh;
    private boolean mAutoLoadMore;
    private boolean mMoveForHorizontal;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mAutoRefreshDone;
    private float mDownX, mDownY;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setCustomHeaderView(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        // Here the header simply appears over the top of the content while a refresh runs and is
        // hidden again afterwards, and neither it nor the content moves with the finger;
        // XRefreshView itself slides the header and content down as the user pulls.
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setCustomFooterView(View footer) {
        if (mFooterView != null) removeView(mFooterView);
        mFooterView = footer;
        footer.setVisibility(mLoadingMore ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** Refresh once by itself as soon as the view is laid out. */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
        if (autoRefresh && isLaidOut() && mListener != null && !mAutoRefreshDone) {
            mAutoRefreshDone = true;
            startRefresh();
        }
    }

    /** Load more by itself when the content is scrolled to its end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        attachScrollWatcher();
    }

    /** True leaves mostly horizontal drags to the children. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void startRefresh() {
        if (mRefreshing || mListener == null) return;
        mRefreshing = true;
        if (mHeaderView != null) mHeaderView.setVisibility(VISIBLE);
        mListener.onRefresh(true);
        mListener.onRefresh();
    }

    public void stopRefresh() {
        mRefreshing = false;
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        if (mFooterView != null) mFooterView.setVisibility(GONE);
    }

    private void startLoadMore(boolean silence) {
        if (mLoadingMore || mRefreshing || mListener == null) return;
        mLoadingMore = true;
        if (mFooterView != null) mFooterView.setVisibility(VISIBLE);
        mListener.onLoadMore(silence);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mHeaderView && v != mFooterView) return v;
        }
        return null;
    }

    private void attachScrollWatcher() {
        View content = getContentView();
        if (!(content instanceof RecyclerView)) return;
        RecyclerView rv = (RecyclerView) content;
        rv.removeOnScrollListener(mScrollWatcher);
        rv.addOnScrollListener(mScrollWatcher);
    }

    private final RecyclerView.OnScrollListener mScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mAutoLoadMore && mPullLoadEnable && dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore(true);
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachScrollWatcher();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAutoRefresh && !mAutoRefreshDone) {
            mAutoRefreshDone = true;
            post(this::startRefresh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (mMoveForHorizontal && Math.abs(dx) > Math.abs(dy)) return false;
                if (Math.abs(dy) < mTouchSlop) return false;
                View content = getContentView();
                if (dy > 0 && mPullRefreshEnable && !mRefreshing && (content == null || !content.canScrollVertically(-1))) return true;
                if (dy < 0 && mPullLoadEnable && !mLoadingMore && (content == null || !content.canScrollVertically(1))) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && mListener != null) {
                    mListener.onHeaderMove(Math.min(1.0, dy / mTriggerDistance), (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onRelease(dy);
                if (dy >= mTriggerDistance && mPullRefreshEnable) startRefresh();
                else if (-dy >= mTriggerDistance && mPullLoadEnable) startLoadMore(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface XRefreshViewListener {
        /** Called with onRefresh(boolean) each time a refresh starts. */
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        /** direction: the distance pulled, positive downwards. */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
