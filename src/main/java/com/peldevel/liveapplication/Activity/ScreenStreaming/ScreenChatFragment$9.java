/*
 * Adapter for the PK search results, using the same row layout and state rules as the PK
 * invitation list. It reads each row by position from the fragment's mListPKSearch cast to
 * getPKSearchJavaBean. The button label and style follow the entry's live and PK flags. A click
 * sends pkRequest with 0 and the fragment's handler only for invitable rows.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.JavaBean.getPKSearchJavaBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

/*刷新弹窗人物列表页面*/
class ScreenChatFragment$9 extends BaseRecyclerAdapter {
    final ScreenChatFragment fragment;

    ScreenChatFragment$9(ScreenChatFragment screenChatFragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = screenChatFragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        // The flag getters' results are cast to int before comparison. Not-live is tested first,
        // so isLiving 0 shows "暂未开播" whatever isPking holds. isPking 1 shows "PK中", and any other
        // pair gets the pk_background "邀请PK" style with white text.
        if (((int) ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getIsLiving()) == 0) {
            holder.setImageviewVisibility(R.id.isZhiboBackground, 8);
            holder.setTextviewBack(R.id.sendPKBotton, -1);
            holder.setText(R.id.sendPKBotton, "暂未开播");
            holder.setTextviewColor(R.id.sendPKBotton, ContextCompat.getColor(this.fragment.getActivity(), R.color.guan));
        } else if (((int) ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getIsPking()) == 1) {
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
        // Avatar, nickname and watcher number are filled in for every state.
        holder.setYuanImageURI(R.id.headPic, ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getAvatarUrl());
        holder.setText(R.id.peopleName, ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getNickName());
        holder.setText(R.id.peopeleGuanzhu, ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getWatcherNum());
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        // Same guard as the invitable branch in convert, so taps on locked rows do nothing.
        holder.TextViewViewOnClick(R.id.sendPKBotton).setOnClickListener(v -> {
            if (((int) ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getIsLiving()) != 0 && ((int) ((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getIsPking()) != 1) {
                this.fragment.mNetworkRequest.pkRequest(((getPKSearchJavaBean) this.fragment.mListPKSearch.get(position)).getUserId(), 0, this.fragment.handler);
            }
        });
    }
}
