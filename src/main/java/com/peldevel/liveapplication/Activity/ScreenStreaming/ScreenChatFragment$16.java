/*
 * Adapter for the horizontal row of viewer avatars, drawing each entry of the fragment's userList
 * by position and casting it to lookUserBean. Each row shows the avatar and gift count, plus two
 * badges whose visibility depends on whether isPayed and isSevenActive equal 1. Tapping an avatar
 * hides the keyboard, swaps sendRela out for pkRela and asks getPeopleData for that user, passing
 * the fragment's handler.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;

import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

/* 查看用户信息的人 */
class ScreenChatFragment$16 extends BaseRecyclerAdapter {
    final ScreenChatFragment fragment;

    ScreenChatFragment$16(ScreenChatFragment screenChatFragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = screenChatFragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        holder.setYuanImageURI(R.id.itemImg, ((lookUserBean) this.fragment.userList.get(position)).getAvatarUrl());
        holder.setText(R.id.liwuNumber, ((lookUserBean) this.fragment.userList.get(position)).getLiwu());
        if (((lookUserBean) this.fragment.userList.get(position)).getIsPayed() == 1) {
            holder.setImageviewVisibility(R.id.pay, 0);
        } else {
            holder.setImageviewVisibility(R.id.pay, 8);
        }
        if (((lookUserBean) this.fragment.userList.get(position)).getIsSevenActive() == 1) {
            holder.setImageviewVisibility(R.id.isHot, 0);
        } else {
            holder.setImageviewVisibility(R.id.isHot, 8);
        }
        // Each time the row at index 2 is bound, headRecyclerView is smooth-scrolled to it, so
        // this can fire repeatedly as rows are rebound.
        if (position == 2) {
            this.fragment.headRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.ImageViewOnClick(R.id.itemImg).setOnClickListener(v -> {
            this.fragment.mhideKeyboardClass.hideSoftKeyboard(this.fragment.getActivity(), this.fragment.getView());
            this.fragment.sendRela.setVisibility(8);
            this.fragment.pkRela.setVisibility(0);
            // The chosen id is stored on the fragment's userId field and then passed to
            // getPeopleData.
            this.fragment.userId = ((lookUserBean) this.fragment.userList.get(position)).getUserId();
            this.fragment.mNetworkRequest.getPeopleData(this.fragment.userId, this.fragment.handler);
        });
    }
}
