/*
 * Shows a ranked list of viewers, with every field taken from lookList at the row's position. The
 * rank number, name and gift count share one color: the first three places each get their own
 * color and every later place gets a common one. Paid and seven-day-active badges appear only when
 * their flag equals 1. Tapping an avatar stores that viewer's id in the fragment's userId and
 * calls getPeopleData with it and the fragment's handler.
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

class LookPeopleAdapter extends BaseRecyclerAdapter<getAllLookPeopleBean.DataBean.ListBean> {
	final ThreeControlFragment fragment;

	/**
	 * Raw list whose elements are cast to getAllLookPeopleBean.DataBean.ListBean, one per row, in
	 * display order.
	 */
	final List lookList;

	LookPeopleAdapter(ThreeControlFragment fragment, Context context, List data, int layoutId, List list) {
		super(context, data, layoutId);
		this.fragment = fragment;
		lookList = list;
	}

	/**
	 * Rows are filled from lookList at this position, not from dataBean, so both lists must
	 * stay in the same order.
	 */
	public void convert(BaseRecyclerHolder baseRecyclerHolder, getAllLookPeopleBean.DataBean.ListBean dataBean, int position, boolean isScrolling)
	{
		// The rank shown is 1-based; for example, position 0 shows "1".
		baseRecyclerHolder.setText(R.id.ranking, "" + (position + 1));
		// Every branch sets all three text colors, so a reused row never keeps the colors of an
		// earlier place.
		if (position == 0)
		{
			baseRecyclerHolder.setTextviewColor(R.id.ranking, ContextCompat.getColor(fragment.getActivity(), R.color.firstcolor));
			baseRecyclerHolder.setTextviewColor(R.id.name, ContextCompat.getColor(fragment.getActivity(), R.color.firstcolor));
			baseRecyclerHolder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(fragment.getActivity(), R.color.firstcolor));
		}
		else if (position == 1)
		{
			baseRecyclerHolder.setTextviewColor(R.id.ranking, ContextCompat.getColor(fragment.getActivity(), R.color.secondcolor));
			baseRecyclerHolder.setTextviewColor(R.id.name, ContextCompat.getColor(fragment.getActivity(), R.color.secondcolor));
			baseRecyclerHolder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(fragment.getActivity(), R.color.secondcolor));
		}
		else if (position == 2)
		{
			baseRecyclerHolder.setTextviewColor(R.id.ranking, ContextCompat.getColor(fragment.getActivity(), R.color.thirdcolor));
			baseRecyclerHolder.setTextviewColor(R.id.name, ContextCompat.getColor(fragment.getActivity(), R.color.thirdcolor));
			baseRecyclerHolder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(fragment.getActivity(), R.color.thirdcolor));
		}
		else
		{
			baseRecyclerHolder.setTextviewColor(R.id.ranking, ContextCompat.getColor(fragment.getActivity(), R.color.fourcolor));
			baseRecyclerHolder.setTextviewColor(R.id.name, ContextCompat.getColor(fragment.getActivity(), R.color.fourcolor));
			baseRecyclerHolder.setTextviewColor(R.id.giftNum, ContextCompat.getColor(fragment.getActivity(), R.color.fourcolor));
		}
		// Position 99, the hundredth row, is the only row that shows showText; every other row
		// hides it explicitly.
		if (position == 99) {
			baseRecyclerHolder.setextviewVisibility(R.id.showText, View.VISIBLE);
		} else {
			baseRecyclerHolder.setextviewVisibility(R.id.showText, View.GONE);
		}
		// The pay badge shows only when the flag is exactly 1; any other value hides it.
		if (((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getIsPayed() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.pay, View.GONE);
		}
		// The isHot badge follows getIsSevenActive in the same way: shown for 1, hidden otherwise.
		if (((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getIsSevenActive() == 1) {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
		} else {
			baseRecyclerHolder.setImageviewVisibility(R.id.isHot, View.GONE);
		}
		baseRecyclerHolder.setYuanImageURI(R.id.headUrl, ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getAvatarUrl());
		// The rank badge is loaded without cropping, while the avatar above it goes through
		// setYuanImageURI.
		baseRecyclerHolder.setNoCropImgURI(R.id.rankUrl, ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getRangeUrl());
		// The level is prefixed with "Lv"; for example, level 5 reads "Lv5".
		baseRecyclerHolder.setText(R.id.rankText, "Lv" + ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getLevel());
		baseRecyclerHolder.setText(R.id.name, ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getNickName());
		baseRecyclerHolder.setText(R.id.giftNum, ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getLiwu());
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, getAllLookPeopleBean.DataBean.ListBean item, int position)
	{
		baseRecyclerHolder.ImageViewOnClick(R.id.headUrl).setOnClickListener(view -> {
			// The id is written to the fragment's userId before the request, and the request reads
			// it from there.
			fragment.userId = ((getAllLookPeopleBean.DataBean.ListBean)lookList.get(position)).getUserId();
			fragment.mNetworkRequest.getPeopleData(fragment.userId, fragment.handler);
		});
	}
}
