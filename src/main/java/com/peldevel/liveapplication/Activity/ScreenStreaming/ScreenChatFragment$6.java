/*
 * Adapter for the PK invitation list that reads each row from the itemList given at construction,
 * not from the item argument. Each row shows the avatar, nickname and watcher number. It also
 * shows a button whose label and style come from the entry's live and PK flags. Clicking the
 * button sends pkRequest for that user, with 0 and the fragment's handler, but only when the row
 * is in the invitable state.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.GetDataBean.getPKListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

/*弹出PK列表*/
class ScreenChatFragment$6 extends BaseRecyclerAdapter {
    final ScreenChatFragment fragment;
    final List itemList;

    ScreenChatFragment$6(ScreenChatFragment screenChatFragment, Context context, List list, int layoutId, List itemList) {
        super(context, list, layoutId);
        this.fragment = screenChatFragment;
        this.itemList = itemList;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // States are tested in order. isLiving 0 wins, so a row that is not live shows "暂未开播" even
        // when isPking is 1. isPking 1 then shows "PK中", and anything else is invitable. Both
        // locked states hide isZhiboBackground and use setTextviewBack with -1 and color guan. The
        // invitable state uses pk_background with white text. Example: isLiving 1 with isPking 0
        // gives "邀请PK".
        if (((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getIsLiving() == 0) {
            holder.setImageviewVisibility(R.id.isZhiboBackground, 8);
            holder.setTextviewBack(R.id.sendPKBotton, -1);
            holder.setText(R.id.sendPKBotton, "暂未开播");
            holder.setTextviewColor(R.id.sendPKBotton, ContextCompat.getColor(this.fragment.getActivity(), R.color.guan));
        } else if (((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getIsPking() == 1) {
            holder.setImageviewVisibility(R.id.isZhiboBackground, 8);
            holder.setTextviewBack(R.id.sendPKBotton, -1);
            holder.setText(R.id.sendPKBotton, "PK中");
            holder.setTextviewColor(R.id.sendPKBotton, ContextCompat.getColor(this.fragment.getActivity(), R.color.guan));
        } else {
            holder.setImageviewVisibility(R.id.isZhiboBackground, 0);
            holder.setTextviewBackgroundResource(R.id.sendPKBotton, R.drawable.pk_background);
            holder.setText(R.id.sendPKBotton, "邀请PK");
            holder.setTextviewColor(R.id.sendPKBotton, ContextCompat.getColor(this.fragment.getActivity(), R.color.white));
        }
        // Avatar, nickname and watcher number are set for every row regardless of state.
        holder.setYuanImageURI(R.id.headPic, ((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getAvatarUrl());
        holder.setText(R.id.peopleName, ((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getNickName());
        holder.setText(R.id.peopeleGuanzhu, ((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getWatcherNum());
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.TextViewViewOnClick(R.id.sendPKBotton).setOnClickListener(v -> {
            // The condition is the inverse of the two locked branches in convert, so a tap on
            // "暂未开播" or "PK中" sends nothing.
            if (((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getIsLiving() != 0 && ((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getIsPking() != 1) {
                this.fragment.mNetworkRequest.pkRequest(((getPKListBean.DataBean.ListBean) this.itemList.get(position)).getUserId(), 0, this.fragment.handler);
            }
        });
    }
}
