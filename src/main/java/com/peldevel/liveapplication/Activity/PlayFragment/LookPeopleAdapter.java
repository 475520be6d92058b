/*
 * Binds each row of a viewer ranking list from the entry at the same index in the lookpeople
 * bean's list, not from the item argument. The first three ranks get their own colours and every
 * later rank shares one. Each row also gets badges, avatar, level and gift text. Tapping an avatar
 * writes the chosen user into fields of ChatFragment and asks mNetworkRequest for that user's
 * data, with the fragment's handler as the receiver.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class LookPeopleAdapter extends BaseRecyclerAdapter {
    final ChatFragment chatFragment;
    /**
     * Source of every row's data; index n of getList() must match adapter position n, or rows show
     * the wrong person or the lookup goes out of range.
     */
    final getAllLookPeopleBean.DataBean lookList;

    public LookPeopleAdapter(ChatFragment chatFragment, Context context, List listData, int layoutId, getAllLookPeopleBean.DataBean lookpeople) {
        super(context, listData, layoutId);
        this.chatFragment = chatFragment;
        lookList = lookpeople;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Rank is shown 1-based, so position 0 displays "1" and position 4 displays "5".
        holder.setText(R.id.ranking, (position + 1) + "");
        // Rank, name and gift count are coloured alike: positions 0, 1 and 2 use firstcolor,
        // secondcolor and thirdcolor, and any other position falls through to fourcolor.
        if (position == 0) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(chatFragment.getActivity(), R.color.firstcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(chatFragment.getActivity(), R.color.firstcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(chatFragment.getActivity(), R.color.firstcolor));

        } else if (position == 1) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(chatFragment.getActivity(), R.color.secondcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(chatFragment.getActivity(), R.color.secondcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(chatFragment.getActivity(), R.color.secondcolor));
        } else if (position == 2) {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(chatFragment.getActivity(), R.color.thirdcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(chatFragment.getActivity(), R.color.thirdcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(chatFragment.getActivity(), R.color.thirdcolor));
        } else {
            holder.setTextviewColor(R.id.ranking, ContextCompat.getColor(chatFragment.getActivity(), R.color.fourcolor));
            holder.setTextviewColor(R.id.name, ContextCompat.getColor(chatFragment.getActivity(), R.color.fourcolor));
            holder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(chatFragment.getActivity(), R.color.fourcolor));
        }

        // The showText view appears only on the row at position 99, the hundredth rank. Setting
        // GONE on every other row keeps a reused row from carrying the visible state over.
        if (position == 99) {
            holder.setextviewVisibility(R.id.showText, View.VISIBLE);
        } else {
            holder.setextviewVisibility(R.id.showText, View.GONE);
        }

        // Only an isPayed value of exactly 1 shows the pay icon; any other value hides it.
        if (((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getIsPayed() == 1) {
            holder.setImageviewVisibility(R.id.pay, View.VISIBLE);
        } else {
            holder.setImageviewVisibility(R.id.pay, View.GONE);
        }

        // The isHot icon follows the same rule, using getIsSevenActive() == 1.
        if (((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getIsSevenActive() == 1) {
            holder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
        } else {
            holder.setImageviewVisibility(R.id.isHot, View.GONE);
        }

        holder.setYuanImageURI(R.id.headUrl, ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getAvatarUrl());
        holder.setNoCropImgURI(R.id.rankUrl, ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getRangeUrl());
        // Level gets an "Lv" prefix, so level 12 shows as "Lv12".
        holder.setText(R.id.rankText, "Lv" + ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getLevel());
        holder.setText(R.id.name, ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getNickName());
        holder.setText(R.id.giftNum, ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getLiwu());
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        // The listener captures the position from bind time, so the tap reads the list entry at
        // that index when it fires.
        holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(v -> {
            chatFragment.userId = ((getAllLookPeopleBean.DataBean.ListBean) lookList.getList().get(position)).getUserId();
            // If the tapped user is the room's own id, type becomes 1 and guanZhuFlag true; anyone
            // else gets type 2 and false.
            if (chatFragment.userId.equals(chatFragment.roomId)) {
                chatFragment.type = 1;
                chatFragment.guanZhuFlag = true;
            } else {
                chatFragment.type = 2;
                chatFragment.guanZhuFlag = false;
            }

            // Must run after userId is assigned above, because the request uses that field; the
            // result goes to the fragment's handler.
            chatFragment.mNetworkRequest.getPeopleData(chatFragment.userId, chatFragment.handler);

        });
    }
}
