package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.view.View;

import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class ThreeControlFragment$6 extends BaseRecyclerAdapter<lookUserBean> {
	final ThreeControlFragment this$0;

	ThreeControlFragment$6(ThreeControlFragment threecontrolfragment, Context context, List data, int layoutId) {
		super(context, data, layoutId);
		this$0 = threecontrolfragment;
	}

	/**
	 * Every field comes from the fragment's userList at this position, so userList must hold at
	 * least as many entries as the adapter shows.
	 */
	public void convert(BaseRecyclerHolder baseRecyclerHolder, lookUserBean item, int position, boolean flag)
	{
		baseRecyclerHolder.setYuanImageURI(R.id.itemImg, ((lookUserBean)this$0.userList.get(position)).getAvatarUrl());
		baseRecyclerHolder.setText(R.id.liwuNumber, ((lookUserBean)this$0.userList.get(position)).getLiwu());
		// A flag of exactly 1 shows the icon and any other value hides it. Both branches set
		// visibility, so a reused row never keeps an earlier state.
		if (((lookUserBean)this$0.userList.get(position)).getIsPayed() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.GONE);
		}
		if (((lookUserBean)this$0.userList.get(position)).getIsSevenActive() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.GONE);
		}
		// Binding the row at index 2 scrolls the head list to that row.
		if (position == 2) {
			this$0.headRecyclerView.smoothScrollToPosition(position);
		}
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, lookUserBean item, int position)
	{
		// Closes the keyboard and hides the send panel before asking for the tapped user's
		// profile.
		baseRecyclerHolder.ImageViewOnClick(R.id.itemImg).setOnClickListener(view -> {
			this$0.mhideKeyboardClass.hideSoftKeyboard(this$0.getActivity(), this$0.getView());
			this$0.sendRela.setVisibility(View.GONE);
			this$0.clickHide.setVisibility(View.GONE);
			this$0.userId = ((lookUserBean)this$0.userList.get(position)).getUserId();
			this$0.mNetworkRequest.getPeopleData(this$0.userId, this$0.handler);
		});
	}
}
