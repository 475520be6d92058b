package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * A FlowLayout filled from a list: each item is inflated from an item layout, bound by the
 * ItemView's getCover, and a tap on it calls the ItemView's setCover.
 */
public class FlowLayoutDemo extends FlowLayout {

    public FlowLayoutDemo(Context context) {
        super(context);
    }

    public FlowLayoutDemo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlowLayoutDemo(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    /**
     * Replaces the items with one view per list entry.
     */
    public void setAdapter(List<?> list, int layoutId, final ItemView itemView) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            final Object item = list.get(i);
            final int position = i;
            final View view = inflater.inflate(layoutId, this, false);
            final ViewHolder holder = new ViewHolder(view);
            itemView.getCover(item, holder, view, position);
            view.setOnClickListener(v -> itemView.setCover(item, holder, view, position));
            addView(view);
        }
    }

    public abstract static class ItemView {
        /**
         * Binds the item's view.
         */
        protected abstract void getCover(Object item, ViewHolder holder, View view, int position);

        /**
         * Called when the item is tapped.
         */
        protected abstract void setCover(Object item, ViewHolder holder, View view, int position);
    }

    public static class ViewHolder {
        private final View mItemView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            mItemView = itemView;
        }

        @SuppressWarnings("unchecked")
        private <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mItemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        public ViewHolder setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }

        /**
         * "1" marks the tag as chosen, anything else as not chosen; the item layout's background
         * follows the view's selected state.
         */
        public ViewHolder setTextBac(int viewId, String select) {
            TextView textView = getView(viewId);
            textView.setSelected("1".equals(select));
            return this;
        }
    }
}
