/*
 * Shows the fragment's mWalletList as selectable tiles and keeps at most one of them marked
 * selected. convert styles each row from its selectFlag and fills in its number and rmb values. A
 * tap on a tile rewrites every entry's flag, records the tapped index in the fragment's
 * myPosition, and redraws the whole list. Rows are read from mWalletList by position, not from the
 * item argument.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class ThreePeopleControlFragment$9 extends BaseRecyclerAdapter {
    final ThreePeopleControlFragment fragment;

    ThreePeopleControlFragment$9(ThreePeopleControlFragment fragment, Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.fragment = fragment;
    }

    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Selected and unselected rows use different background images, banana icons and color
        // resources. Every branch sets all of them, so a reused row shows only its own state.
        if (this.fragment.mWalletList.get(position).isSelectFlag()) {
            holder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectt);
            holder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_CE57D0));
            holder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_CE57D0));
            holder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
            holder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_CE57D0));
        } else {
            holder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectf);
            holder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_BFFFFFFF));
            holder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
            holder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_80ffffff));
            holder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(this.fragment.getActivity(), R.color.color_80ffffff));
        }
        // number and rmb are appended to "" to turn them into Strings.
        holder.setText(R.id.bananaText, this.fragment.mWalletList.get(position).getNumber() + "");
        holder.setText(R.id.moneyText, this.fragment.mWalletList.get(position).getRmb() + "");
    }

    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        final int i = position;
        holder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears every other flag while setting the tapped one, so at most one entry stays
                // selected. Tapping index 1 of three gives false, true, false and sets myPosition
                // to 1. If the list has shrunk below i+1, no entry matches, all flags end false
                // and myPosition keeps its old value.
                for (int j = 0; j < ThreePeopleControlFragment$9.this.fragment.mWalletList.size(); j++) {
                    if (j == i) {
                        ThreePeopleControlFragment$9.this.fragment.mWalletList.get(j).setSelectFlag(true);
                        ThreePeopleControlFragment$9.this.fragment.myPosition = i;
                    } else {
                        ThreePeopleControlFragment$9.this.fragment.mWalletList.get(j).setSelectFlag(false);
                    }
                }
                // Rebinds all rows, not only the tapped one, so the previously selected tile also
                // loses its highlight.
                ThreePeopleControlFragment$9.this.notifyDataSetChanged();
            }
        });
    }
}
