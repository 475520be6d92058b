/*
 * Adapter for the coin-amount grid that leaves a single entry of the fragment's mWalletList
 * selected after each click. Rows are drawn from mWalletList by position, not from the item
 * argument, so that list and the adapter's list must keep the same length and order. A click marks
 * the tapped entry, records its index in the fragment's myPosition and redraws every row.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

/*选择微币数*/
class ScreenChatFragment$14 extends BaseRecyclerAdapter {
    final ScreenChatFragment fragment;

    ScreenChatFragment$14(ScreenChatFragment screenChatFragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = screenChatFragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // A selected row gets the moneyselectt background, the bananat icon and color_CE57D0 text.
        // Any other row gets moneyselectf, bananaf and the dimmer colors. Both branches style
        // every view, so a recycled holder keeps no look from its earlier row.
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
        // Appending "" turns the number and price into strings for setText.
        holder.setText(R.id.bananaText, this.fragment.mWalletList.get(position).getNumber() + "");
        holder.setText(R.id.moneyText, this.fragment.mWalletList.get(position).getRmb() + "");
    }

    /**
     * One pass over the list sets the tapped flag and clears all others, then notifyDataSetChanged
     * redraws everything because two rows change look. Example: with four entries and a tap at
     * index 2, flags become false, false, true, false and myPosition becomes 2.
     */
    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(v -> {
            for (int i = 0; i < this.fragment.mWalletList.size(); i++) {
                if (i == position) {
                    this.fragment.mWalletList.get(i).setSelectFlag(true);
                    this.fragment.myPosition = position;
                } else {
                    this.fragment.mWalletList.get(i).setSelectFlag(false);
                }
            }
            notifyDataSetChanged();
        });
    }
}
