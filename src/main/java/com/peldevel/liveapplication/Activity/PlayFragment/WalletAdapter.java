/*
 * Shows recharge options from ChatFragment.mWalletList. The selected one gets the moneyselectt
 * background, bananat image and color_CE57D0 text, and the others get the "f" images and dimmer
 * colours. Tapping an option marks only that entry selected, stores its index in myPosition and
 * logs a Umeng click event. It then rebinds every row so the highlight moves.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class WalletAdapter extends BaseRecyclerAdapter {
    final ChatFragment chatFragment;

    public WalletAdapter(ChatFragment chatFragment, Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
        this.chatFragment = chatFragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Both branches set every styled view, so a reused row never keeps another row's look.
        if (chatFragment.mWalletList.get(position).isSelectFlag() == true) {
            holder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectt);
            holder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_CE57D0));
            holder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_CE57D0));
            holder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
            holder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_CE57D0));
        } else {
            holder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectf);
            holder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_BFFFFFFF));
            holder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
            holder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_80ffffff));
            holder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(chatFragment.getActivity(), R.color.color_80ffffff));
        }
        // Number and rmb are turned into text by appending "", so 60 shows as "60".
        holder.setText(R.id.bananaText, chatFragment.mWalletList.get(position).getNumber() + "");
        holder.setText(R.id.moneyText, chatFragment.mWalletList.get(position).getRmb() + "");

    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(v -> {
            // One pass sets the flag on the tapped index and clears it on all others, so after a
            // click exactly one entry is selected.
            for (int i = 0; i < chatFragment.mWalletList.size(); i++) {
                if (i == position) {
                    chatFragment.mWalletList.get(i).setSelectFlag(true);

                    chatFragment.myPosition = position;
                    // Event id is built from the price, so an rmb of 6 yields
                    // "recharge_limit_6_click".
                    MobclickAgent.onEvent(chatFragment.getActivity(), "recharge_limit_" + chatFragment.mWalletList.get(position).getRmb() + "_click");
                } else {
                    chatFragment.mWalletList.get(i).setSelectFlag(false);
                }
            }
            // A full rebind is needed because the row that was highlighted before also changes
            // style.
            notifyDataSetChanged();
        });
    }
}
