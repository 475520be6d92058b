/*
 * Ranked list of online viewers, drawn from the lookList passed to the constructor. The list order
 * decides the rank. Each row shows rank, a rank color, avatar, level image and text, nickname,
 * gift count and two badges. Tapping an avatar stores that viewer's id on the fragment and
 * requests the viewer's data through getPeopleData with the fragment's handler.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

/* 跟新在线观众  的消息*/
class ScreenChatFragment$8 extends BaseRecyclerAdapter {
    final ScreenChatFragment fragment;
    final List lookList;

    ScreenChatFragment$8(ScreenChatFragment screenChatFragment, Context context, List list, int layoutId, List lookList) {
        super(context, list, layoutId);
        this.fragment = screenChatFragment;
        this.lookList = lookList;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Rank is position plus one, so index 0 shows "1".
        holder.setText(R.id.ranking, (position + 1) + "");
        // Index 0 uses firstcolor, 1 secondcolor, 2 thirdcolor and every later row fourcolor. Each
        // branch sets all three text views, so a recycled holder never keeps a top-three color.
        if (position == 0) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(this.fragment.getActivity(), R.color.firstcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(this.fragment.getActivity(), R.color.firstcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(this.fragment.getActivity(), R.color.firstcolor));
        } else if (position == 1) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(this.fragment.getActivity(), R.color.secondcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(this.fragment.getActivity(), R.color.secondcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(this.fragment.getActivity(), R.color.secondcolor));
        } else if (position == 2) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(this.fragment.getActivity(), R.color.thirdcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(this.fragment.getActivity(), R.color.thirdcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(this.fragment.getActivity(), R.color.thirdcolor));
        } else {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(this.fragment.getActivity(), R.color.fourcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(this.fragment.getActivity(), R.color.fourcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(this.fragment.getActivity(), R.color.fourcolor));
        }
        // Only index 99, the row ranked 100, shows showText. Every other row hides it explicitly
        // because holders are reused.
        if (position == 99) {
            holder.setextviewVisibility(R.id.showText, 0);
        } else {
            holder.setextviewVisibility(R.id.showText, 8);
        }
        // The pay badge depends on isPayed being 1 and the isHot badge on isSevenActive being 1.
        // Each badge gets a visibility set in both branches.
        if (((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getIsPayed() == 1) {
            holder.setImageviewVisibility(R.id.pay, 0);
        } else {
            holder.setImageviewVisibility(R.id.pay, 8);
        }
        if (((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getIsSevenActive() == 1) {
            holder.setImageviewVisibility(R.id.isHot, 0);
        } else {
            holder.setImageviewVisibility(R.id.isHot, 8);
        }
        // The avatar uses setYuanImageURI and the rank image setNoCropImgURI. The level is
        // prefixed with "Lv", so level 12 shows "Lv12".
        holder.setYuanImageURI(R.id.headUrl, ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getAvatarUrl());
        holder.setNoCropImgURI(R.id.rankUrl, ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getRangeUrl());
        holder.setText(R.id.rankText, "Lv" + ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getLevel());
        holder.setText(R.id.name, ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getNickName());
        holder.setText(R.id.giftNum, ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getLiwu());
    }

    /**
     * Unlike the avatar row adapter, this click does not hide the keyboard or switch panels; it
     * only records userId and calls getPeopleData.
     */
    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(v -> {
            this.fragment.userId = ((getAllLookPeopleBean.DataBean.ListBean) this.lookList.get(position)).getUserId();
            this.fragment.mNetworkRequest.getPeopleData(this.fragment.userId, this.fragment.handler);
        });
    }
}
