// Stand-in for the StackCardsView widget (com.beyondsw.lib.widget): a stack of cards from an adapter; the top card is dragged and, past a threshold in an allowed direction, thrown off and reported.
package com.beyondsw.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {
    public static final int SWIPE_NONE = 0;
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;
    private static final int MAX_VISIBLE = 3;

    private final List<OnCardSwipedListener> mListeners = new ArrayList<>();
    private Adapter mAdapter;
    private int mItemWidth = LayoutParams.MATCH_PARENT;
    private int mItemHeight = LayoutParams.MATCH_PARENT;
    private View mTopCard;
    private float mDownX, mDownY;
    private VelocityTracker mVelocity;
    private final Runnable mRefresh = this::rebuild;

    public StackCardsView(Context context) {
        super(context);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    public void setmItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mObservers.remove(mRefresh);
        mAdapter = adapter;
        if (adapter != null) adapter.mObservers.add(mRefresh);
        rebuild();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.remove(listener);
    }

    private void rebuild() {
        removeAllViews();
        mTopCard = null;
        if (mAdapter == null) return;
        int count = Math.min(MAX_VISIBLE, mAdapter.getCount());
        // Lower cards first, so the top card (position 0) is drawn last, above them.
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, null, this);
            LayoutParams lp = new LayoutParams(mItemWidth, mItemHeight, Gravity.CENTER);
            addView(card, lp);
            float scale = 1f - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(i * 24 * getResources().getDisplayMetrics().density);
            if (i == 0) mTopCard = card;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopCard == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopCard == null) return false;
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(ev);
        float dx = ev.getRawX() - mDownX, dy = ev.getRawY() - mDownY;
        int dir = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT) : (dy < 0 ? SWIPE_UP : SWIPE_DOWN);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float distance = (float) Math.hypot(dx, dy);
                if ((mAdapter.getSwipeDirection(0) & dir) != 0) {
                    mTopCard.setTranslationX(dx);
                    mTopCard.setTranslationY(dy);
                    mTopCard.setRotation(mAdapter.getMaxRotation(0) * Math.max(-1f, Math.min(1f, dx / Math.max(1, getWidth()))));
                }
                for (OnCardSwipedListener l : new ArrayList<>(mListeners)) l.onCardScrolled(mTopCard, distance, dir);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocity.computeCurrentVelocity(1000);
                float v = Math.max(Math.abs(mVelocity.getXVelocity()), Math.abs(mVelocity.getYVelocity()));
                mVelocity.recycle();
                mVelocity = null;
                boolean far = Math.abs(dx) > getWidth() / 3f || Math.abs(dy) > getHeight() / 3f;
                boolean fling = mAdapter.isFastDismissAllowed(0) && v > 2000;
                boolean allowed = (mAdapter.getDismissDirection(0) & dir) != 0 && (mAdapter.getSwipeDirection(0) & dir) != 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && allowed && (far || fling)) {
                    dismissTop(dir, dx, dy);
                } else {
                    mTopCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void dismissTop(final int dir, float dx, float dy) {
        final View card = mTopCard;
        mTopCard = null;
        float tx = dir == SWIPE_LEFT ? -getWidth() * 1.5f : dir == SWIPE_RIGHT ? getWidth() * 1.5f : dx;
        float ty = dir == SWIPE_UP ? -getHeight() * 1.5f : dir == SWIPE_DOWN ? getHeight() * 1.5f : dy;
        card.animate().translationX(tx).translationY(ty).setDuration(200).withEndAction(() -> {
            for (OnCardSwipedListener l : new ArrayList<>(mListeners)) l.onCardDismiss(dir);
            // The listener has updated the adapter (or kept the card); show what it holds now.
            rebuild();
        }).start();
    }

    public interface OnCardSwipedListener {
        /** direction: SWIPE_LEFT, SWIPE_RIGHT, SWIPE_UP or SWIPE_DOWN. */
        void onCardDismiss(int direction);

        /** progress: how far the top card is dragged, in px; direction as above. */
        void onCardScrolled(View view, float progress, int direction);
    }

    /** Supplies the cards, position 0 on top, and which way each may be swiped and dismissed. */
    public abstract static class Adapter {
        private final List<Runnable> mObservers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** The directions the card may be dragged in; SWIPE_NONE keeps it in place. */
        public int getSwipeDirection(int position) {
            return SWIPE_ALL;
        }

        /** The directions in which a drag far enough throws the card off. */
        public int getDismissDirection(int position) {
            return SWIPE_ALL;
        }

        /** Whether a quick fling throws the card off even when not dragged far. */
        public boolean isFastDismissAllowed(int position) {
            return true;
        }

        /** The card's tilt, in degrees, when dragged across the whole width. */
        public int getMaxRotation(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (Runnable r : new ArrayList<>(mObservers)) r.run();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
