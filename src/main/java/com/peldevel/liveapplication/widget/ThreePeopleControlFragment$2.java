/*
 * Binds rows of a user list held by the fragment to avatar, count and badge views, and makes each
 * avatar tap open that user's details. Rows are read from the fragment's userList by position
 * rather than from the item argument, so that list and the adapter's data must stay in step. A tap
 * does four things in order: it hides the keyboard, writes userId, type and guanZhuFlag on the
 * fragment, requests that user's data through mNetworkRequest with the fragment's handler, and
 * then swaps which fragment views are visible.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.view.View;

import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.List;

class ThreePeopleControlFragment$2 extends BaseRecyclerAdapter {
    final ThreePeopleControlFragment fragment;

    ThreePeopleControlFragment$2(ThreePeopleControlFragment fragment, Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.fragment = fragment;
    }

    public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
        holder.setYuanImageURI(R.id.itemImg, ((lookUserBean) this.fragment.userList.get(position)).getAvatarUrl());
        holder.setText(R.id.liwuNumber, ((lookUserBean) this.fragment.userList.get(position)).getLiwu());
        // Badges take 0 or 8, the View.VISIBLE and View.GONE values, and each branch sets one. A
        // reused row therefore never keeps the previous row's badge.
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
        // Binding the row at index 2 scrolls headRecyclerView to that index.
        if (position == 2) {
            this.fragment.headRecyclerView.smoothScrollToPosition(position);
        }
    }

    public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
        // Copied to a final local so the listener reads the index this row was bound with.
        final int i = position;
        holder.ImageViewOnClick(R.id.itemImg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new hideKeyboardClass().hideSoftKeyboard(ThreePeopleControlFragment$2.this.fragment.getActivity(), ThreePeopleControlFragment$2.this.fragment.getView());
                ThreePeopleControlFragment$2.this.fragment.userId = ((lookUserBean) ThreePeopleControlFragment$2.this.fragment.userList.get(i)).getUserId();
                // Tapping the user whose id equals roomId gives type 1 and guanZhuFlag true, and
                // any other user gives type 2 and false. getUserId must not return null, since
                // equals is called on its result.
                if (ThreePeopleControlFragment$2.this.fragment.userId.equals(ThreePeopleControlFragment$2.this.fragment.roomId)) {
                    ThreePeopleControlFragment$2.this.fragment.type = 1;
                    ThreePeopleControlFragment$2.this.fragment.guanZhuFlag = true;
                } else {
                    ThreePeopleControlFragment$2.this.fragment.type = 2;
                    ThreePeopleControlFragment$2.this.fragment.guanZhuFlag = false;
                }
                ThreePeopleControlFragment$2.this.fragment.mNetworkRequest.getPeopleData(ThreePeopleControlFragment$2.this.fragment.userId, ThreePeopleControlFragment$2.this.fragment.handler);
                // 8 hides sendRela and clickHide, and 0 shows linear.
                ThreePeopleControlFragment$2.this.fragment.sendRela.setVisibility(8);
                ThreePeopleControlFragment$2.this.fragment.clickHide.setVisibility(8);
                ThreePeopleControlFragment$2.this.fragment.linear.setVisibility(0);
            }
        });
    }
}
