/*
 * Binds user rows for ThreeControlFragment, reading every shown value from the fragment's userList
 * by position instead of from the item argument, so that list must match the adapter's data in
 * order and size. convert fills the avatar, the getLiwu text and two badge icons. convertOnclick
 * gives the avatar a tap handler that closes the keyboard and the sendRela and clickHide views,
 * stores the tapped user's id in fragment.userId, and asks mNetworkRequest for that user's data,
 * passing fragment.handler.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.view.View;

import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class UserListAdapter extends BaseRecyclerAdapter<lookUserBean> {
	final ThreeControlFragment fragment;

	UserListAdapter(ThreeControlFragment fragment, Context context, List data, int layoutId) {
		super(context, data, layoutId);
		this.fragment = fragment;
	}

	public void convert(BaseRecyclerHolder baseRecyclerHolder, lookUserBean item, int position, boolean isScrolling)
	{
		baseRecyclerHolder.setYuanImageURI(R.id.itemImg, fragment.userList.get(position).getAvatarUrl());
		baseRecyclerHolder.setText(R.id.liwuNumber, fragment.userList.get(position).getLiwu());
		// A flag counts as set only when it equals 1; any other value hides the icon with GONE, so
		// it takes no layout space.
		if (fragment.userList.get(position).getIsPayed() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.GONE);
		}
		if (fragment.userList.get(position).getIsSevenActive() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.GONE);
		}
		// Each time the row at index 2 is bound, the fragment's headRecyclerView is asked to
		// scroll smoothly to that index.
		if (position == 2) {
			fragment.headRecyclerView.smoothScrollToPosition(position);
		}
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, lookUserBean item, int position)
	{
		baseRecyclerHolder.ImageViewOnClick(R.id.itemImg).setOnClickListener(view -> {
			fragment.mhideKeyboardClass.hideSoftKeyboard(fragment.getActivity(), fragment.getView());
			fragment.sendRela.setVisibility(View.GONE);
			fragment.clickHide.setVisibility(View.GONE);
			fragment.userId = fragment.userList.get(position).getUserId();
			fragment.mNetworkRequest.getPeopleData(fragment.userId, fragment.handler);
		});
	}
}
