/*
 * Renders a ranked list of viewers and makes each avatar tappable. Each row shows a rank number,
 * rank-tier colors, badges, avatar, level, name and count. Row data comes from the DataBean passed
 * to the constructor, through its getList() indexed by position, so that list must hold at least
 * as many entries as the adapter shows or List.get throws. A tap sets the fragment's userId, type
 * and guanZhuFlag and requests that user's data with the fragment's handler. It uses the same rule
 * as the avatar taps on the user list, but does not hide the keyboard or change view visibility.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class ThreePeopleControlFragment$6 extends BaseRecyclerAdapter {
    /**
     * Supplies every row's fields; convert does not read the list handed to the superclass.
     */
    final getAllLookPeopleBean.DataBean mLookList;
    final ThreePeopleControlFragment fragment;

    ThreePeopleControlFragment$6(ThreePeopleControlFragment fragment, Context context, List mDatas, int layoutId, getAllLookPeopleBean.DataBean dataBean) {
        super(context, mDatas, layoutId);
        this.fragment = fragment;
        this.mLookList = dataBean;
    }

    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Ranks are one-based: position 0 shows "1" and position 4 shows "5".
        holder.setText(R.id.ranking, (position + 1) + "");
        // Rows 0, 1 and 2 each get their own color on rank, name and count, and every later row
        // shares fourcolor. Every path sets all three colors, so no row keeps another row's color.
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
        // showText is visible only on the row at index 99 and hidden (8) on all others.
        if (position == 99) {
            holder.setextviewVisibility(R.id.showText, 0);
        } else {
            holder.setextviewVisibility(R.id.showText, 8);
        }
        // An isPayed or isSevenActive value of 1 shows its badge (0), and any other value hides it
        // (8).
        if (((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getIsPayed() == 1) {
            holder.setImageviewVisibility(R.id.pay, 0);
        } else {
            holder.setImageviewVisibility(R.id.pay, 8);
        }
        if (((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getIsSevenActive() == 1) {
            holder.setImageviewVisibility(R.id.isHot, 0);
        } else {
            holder.setImageviewVisibility(R.id.isHot, 8);
        }
        holder.setYuanImageURI(R.id.headUrl, ((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getAvatarUrl());
        holder.setNoCropImgURI(R.id.rankUrl, ((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getRangeUrl());
        // The level gets a "Lv" prefix, so level 12 shows "Lv12".
        holder.setText(R.id.rankText, "Lv" + ((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getLevel());
        holder.setText(R.id.name, ((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getNickName());
        holder.setText(R.id.giftNum, ((getAllLookPeopleBean.DataBean.ListBean) this.mLookList.getList().get(position)).getLiwu());
    }

    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        // Final copy of position so the listener looks up the entry this row was bound with.
        final int i = position;
        holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThreePeopleControlFragment$6.this.fragment.userId = ((getAllLookPeopleBean.DataBean.ListBean) ThreePeopleControlFragment$6.this.mLookList.getList().get(i)).getUserId();
                // The user matching roomId gives type 1 and guanZhuFlag true, and anyone else
                // gives type 2 and false.
                if (ThreePeopleControlFragment$6.this.fragment.userId.equals(ThreePeopleControlFragment$6.this.fragment.roomId)) {
                    ThreePeopleControlFragment$6.this.fragment.type = 1;
                    ThreePeopleControlFragment$6.this.fragment.guanZhuFlag = true;
                } else {
                    ThreePeopleControlFragment$6.this.fragment.type = 2;
                    ThreePeopleControlFragment$6.this.fragment.guanZhuFlag = false;
                }
                // type and guanZhuFlag are written before this request, so they already describe
                // the tapped user when the request is issued.
                ThreePeopleControlFragment$6.this.fragment.mNetworkRequest.getPeopleData(ThreePeopleControlFragment$6.this.fragment.userId, ThreePeopleControlFragment$6.this.fragment.handler);
            }
        });
    }
}
