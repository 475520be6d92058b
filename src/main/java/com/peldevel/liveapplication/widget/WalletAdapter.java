/*
 * Shows ThreeControlFragment's wallet charge options as a single-choice list, reading each row
 * from fragment.mWalletList by position instead of from the item argument. convert styles a row by
 * its selectFlag, then writes getNumber into bananaText and getRmb into moneyText. Tapping a row's
 * backgroundLine rewrites every flag so that only the tapped row is selected, stores its index in
 * fragment.myPosition, and redraws the whole list.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class WalletAdapter extends BaseRecyclerAdapter {
	final ThreeControlFragment fragment;

	WalletAdapter(ThreeControlFragment fragment, Context context, List data, int layoutId) {
		super(context, data, layoutId);
		this.fragment = fragment;
	}

	public void convert(BaseRecyclerHolder baseRecyclerHolder, Object walletChargeBean, int position, boolean isScrolling)
	{
		// The selected branch applies color_CE57D0 to all three texts with the moneyselectt
		// background and bananat image. The other branch sets every one of those views too,
		// because a recycled holder keeps whatever style the previous row left.
		if (fragment.mWalletList.get(position).isSelectFlag())
		{
			baseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectt);
			baseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(fragment.getActivity(), R.color.color_CE57D0));
			baseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(fragment.getActivity(), R.color.color_CE57D0));
			baseRecyclerHolder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
			baseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(fragment.getActivity(), R.color.color_CE57D0));
		}
		else
		{
			baseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectf);
			baseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(fragment.getActivity(), R.color.color_BFFFFFFF));
			baseRecyclerHolder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
			baseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(fragment.getActivity(), R.color.color_80ffffff));
			baseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(fragment.getActivity(), R.color.color_80ffffff));
		}
		// Appending "" turns the numeric values into Strings before they reach setText.
		baseRecyclerHolder.setText(R.id.bananaText, fragment.mWalletList.get(position).getNumber() + "");
		baseRecyclerHolder.setText(R.id.moneyText, fragment.mWalletList.get(position).getRmb() + "");
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object walletChargeBean, int position)
	{
		baseRecyclerHolder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(view -> {
			// Walks the whole list so that only the tapped entry ends up true. For example, with
			// three options and a tap on index 1, the flags become false, true, false and
			// myPosition becomes 1.
			int i = 0;
			while (i < fragment.mWalletList.size()) {
				if (i == position)
				{
					fragment.mWalletList.get(i).setSelectFlag(true);
					fragment.myPosition = position;
				}
				else
				{
					fragment.mWalletList.get(i).setSelectFlag(false);
				}
				i++;
			}
			// Rebinding every row is what lets the previously selected row lose its highlight.
			// Refreshing only the tapped row would leave two rows styled as selected.
			notifyDataSetChanged();
		});
	}
}
