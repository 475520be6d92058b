/*
 * Lays out the report reasons as pill-shaped labels for a grid or list view, one label per
 * jubaoBean in the caller's list. Each label shows the bean's name and is coloured by its
 * isSelect() flag. The adapter keeps no selection of its own: it reads the beans each time a label
 * is drawn.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.R;

import java.util.List;

/**
 * The report reasons as a grid of labels. The selected reason is filled in the theme colour,
 * the others are outlined; callers change the selection on the beans and notify.
 */
public class TextviewAdapter extends BaseAdapter {

    private Activity mContext;
    private List<jubaoBean> mList;

    public TextviewAdapter(Activity context, List<jubaoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public jubaoBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a label only when there is no recycled view. The fixed settings are applied once, but
     * the text, colours and background are set on every call, because a recycled label may still
     * hold another reason's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            textView = new TextView(mContext);
            // The parent is an AbsListView, so its own LayoutParams type is needed. The height is
            // 32dp in pixels: at density 3 that is 96 px.
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(13);
            textView.setSingleLine(true);
        } else {
            textView = (TextView) convertView;
        }
        jubaoBean bean = getItem(position);
        textView.setText(bean.getCateName());

        float density = mContext.getResources().getDisplayMetrics().density;
        // A fresh drawable is made per call, so a recycled label never keeps the other state's
        // fill or stroke. A 16dp radius is half the 32dp height, which gives round ends.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        if (bean.isSelect()) {
            background.setColor(ContextCompat.getColor(mContext, R.color.themecolor));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // The stroke is density pixels wide, so it is 1dp: 3 px at density 3.
            background.setStroke((int) density, ContextCompat.getColor(mContext, R.color.tabSelectFalse));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.tabSelectFalse));
        }
        textView.setBackground(background);
        return textView;
    }
}
