package com.peldevel.liveapplication.widget;

import android.content.Context;

import com.peldevel.liveapplication.GetDataBean.getJoinRoomUserListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class ThreeControlFragment$4 extends BaseRecyclerAdapter<getJoinRoomUserListBean.DataBean.ListBean> {
	final ThreeControlFragment this$0;

	final List val$mLookList;

	ThreeControlFragment$4(ThreeControlFragment threecontrolfragment, Context context, List data, int layoutId, List list) {
		super(context, data, layoutId);
		this$0 = threecontrolfragment;
		val$mLookList = list;
	}

	/**
	 * Row data is read from the second group of val$mLookList at this position, not from dataBean,
	 * so the adapter's list must match that group index for index.
	 */
	public void convert(BaseRecyclerHolder baseRecyclerHolder, getJoinRoomUserListBean.DataBean.ListBean dataBean, int position, boolean flag)
	{
		baseRecyclerHolder.setText(R.id.nameText, ((getJoinRoomUserListBean.DataBean)val$mLookList.get(1)).getList().get(position).getNickName());
		baseRecyclerHolder.setText(R.id.clickText, "邀请上麦");
		baseRecyclerHolder.setYuanImageURI(R.id.headImg, ((getJoinRoomUserListBean.DataBean)val$mLookList.get(1)).getList().get(position).getAvatarUrl());
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, getJoinRoomUserListBean.DataBean.ListBean item, int position)
	{
		// Logs the analytics event first, then sends the same invite request as the first list.
		// The reply goes to the fragment's handler.
		baseRecyclerHolder.TextViewViewOnClick(R.id.clickText).setOnClickListener(view -> {
			MobclickAgent.onEvent(this$0.getActivity(), "party_host_invite_click");
			this$0.mNetworkRequest.anchorInviteJoinRoom(((getJoinRoomUserListBean.DataBean.ListBean)((getJoinRoomUserListBean.DataBean)val$mLookList.get(1)).getList().get(position)).getUserId(), this$0.roomId, this$0.liveId, this$0.handler);
		});
	}
}
