/*
 * Fills each row with a user from the second element of groups and gives the row a "邀请上麦" button.
 * Tapping the button logs an analytics event and calls the fragment's anchorInviteJoinRoom with
 * that user's id, the fragment's roomId and liveId, and its handler. It mirrors ApplyUserAdapter,
 * which reads element 0 instead.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;

import com.peldevel.liveapplication.GetDataBean.getJoinRoomUserListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class InviteUserAdapter extends BaseRecyclerAdapter<getJoinRoomUserListBean.DataBean.ListBean> {
	final ThreeControlFragment fragment;

	/**
	 * Raw list whose elements are cast to getJoinRoomUserListBean.DataBean; this adapter needs at
	 * least two elements because it reads index 1.
	 */
	final List groups;

	InviteUserAdapter(ThreeControlFragment fragment, Context context, List data, int layoutId, List list) {
		super(context, data, layoutId);
		this.fragment = fragment;
		groups = list;
	}

	/**
	 * Row data is read from the second group of groups at this position, not from dataBean,
	 * so the adapter's list must match that group index for index.
	 */
	public void convert(BaseRecyclerHolder baseRecyclerHolder, getJoinRoomUserListBean.DataBean.ListBean dataBean, int position, boolean isScrolling)
	{
		baseRecyclerHolder.setText(R.id.nameText, ((getJoinRoomUserListBean.DataBean)groups.get(1)).getList().get(position).getNickName());
		baseRecyclerHolder.setText(R.id.clickText, "邀请上麦");
		baseRecyclerHolder.setYuanImageURI(R.id.headImg, ((getJoinRoomUserListBean.DataBean)groups.get(1)).getList().get(position).getAvatarUrl());
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, getJoinRoomUserListBean.DataBean.ListBean item, int position)
	{
		// The user id is looked up when the button is tapped, from the second group at the
		// position bound here.
		baseRecyclerHolder.TextViewViewOnClick(R.id.clickText).setOnClickListener(view -> {
			MobclickAgent.onEvent(fragment.getActivity(), "party_host_invite_click");
			fragment.mNetworkRequest.anchorInviteJoinRoom(((getJoinRoomUserListBean.DataBean)groups.get(1)).getList().get(position).getUserId(), fragment.roomId, fragment.liveId, fragment.handler);
		});
	}
}
