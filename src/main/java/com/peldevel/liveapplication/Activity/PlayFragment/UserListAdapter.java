/*
 * Binds rows from ChatFragment.userList by position, showing avatar, gift count and the pay and
 * isHot badges. Tapping an avatar hides the soft keyboard and stores the chosen user and type in
 * the fragment. It then requests that user's data and swaps the sendRela view for the linear view.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
import android.view.View;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.List;

class UserListAdapter extends BaseRecyclerAdapter {
    final ChatFragment chatFragment;

    public UserListAdapter(ChatFragment chatFragment, Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
        this.chatFragment = chatFragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // Data comes from chatFragment.userList at the same position, so that list must stay in
        // step with the adapter's listData.
        holder.setYuanImageURI(R.id.itemImg, chatFragment.userList.get(position).getAvatarUrl().toString());
        holder.setText(R.id.liwuNumber, chatFragment.userList.get(position).getLiwu());

        // Badges show only when the flag equals 1 and are hidden otherwise, so a reused row is
        // reset.
        if (chatFragment.userList.get(position).getIsPayed() == 1) {
            holder.setImageviewVisibility(R.id.pay, View.VISIBLE);
        } else {
            holder.setImageviewVisibility(R.id.pay, View.GONE);
        }

        if (chatFragment.userList.get(position).getIsSevenActive() == 1) {
            holder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
        } else {
            holder.setImageviewVisibility(R.id.isHot, View.GONE);
        }


        // Each time the row at position 2 is bound, headRecyclerView smooth-scrolls to that
        // position, so this can recur as that row is rebound.
        if (position == 2) {
            chatFragment.headRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        holder.ImageViewOnClick(R.id.itemImg).setOnClickListener(v -> {
            new hideKeyboardClass().hideSoftKeyboard(chatFragment.getActivity(), chatFragment.getView());
            chatFragment.userId = chatFragment.userList.get(position).getUserId();
            // Matching roomId selects type 1 with guanZhuFlag true; every other user gets type 2
            // and false.
            if (chatFragment.userId.equals(chatFragment.roomId)) {
                chatFragment.type = 1;
                chatFragment.guanZhuFlag = true;
            } else {
                chatFragment.type = 2;
                chatFragment.guanZhuFlag = false;
            }

            chatFragment.mNetworkRequest.getPeopleData(chatFragment.userId, chatFragment.handler);
            // After the request, the send area is hidden and the linear view is shown in its
            // place.
            chatFragment.sendRela.setVisibility(View.GONE);
            chatFragment.linear.setVisibility(View.VISIBLE);
        });
    }
}
