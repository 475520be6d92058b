package com.peldevel.liveapplication.MyRecycView;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.StackCardsView;
import com.peldevel.liveapplication.JavaBean.BaseCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the match page's card stack. Item 0 is the top card; each item decides how its card may
 * be swiped and dismissed through its public fields.
 */
public class CardAdapter extends StackCardsView.Adapter {

    private List<BaseCardItem> mItems = new ArrayList<>();

    /**
     * Copies the given items in after the current ones, so the caller's list stays its own.
     */
    public void appendItems(List<BaseCardItem> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The user id of the top card, the one being swiped.
     */
    public String getTopUserIdData() {
        return mItems.get(0).getUserId();
    }

    /**
     * The dismiss directions of the top card; StackCardsView.SWIPE_NONE (0) when it can't be
     * thrown off, or when there is no card.
     */
    public int getSWIPE_NONECard() {
        if (mItems.isEmpty()) {
            return StackCardsView.SWIPE_NONE;
        }
        return mItems.get(0).dismissDir;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mItems.get(position).getView(convertView, parent);
    }

    @Override
    public int getSwipeDirection(int position) {
        return mItems.get(position).swipeDir;
    }

    @Override
    public int getDismissDirection(int position) {
        return mItems.get(position).dismissDir;
    }

    @Override
    public boolean isFastDismissAllowed(int position) {
        return mItems.get(position).fastDismissAllowed;
    }

    @Override
    public int getMaxRotation(int position) {
        return mItems.get(position).maxRotation;
    }
}
