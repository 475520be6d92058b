package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;

import java.util.List;

class ThreeControlFragment$7 extends BaseRecyclerAdapter {
	final ThreeControlFragment this$0;

	ThreeControlFragment$7(ThreeControlFragment threecontrolfragment, Context context, List data, int layoutId) {
		super(context, data, layoutId);
		this$0 = threecontrolfragment;
	}

	/**
	 * The item argument is not used. State and text come from the fragment's mWalletList at this
	 * position.
	 */
	public void convert(BaseRecyclerHolder baseRecyclerHolder, Object walletChargeBean, int position, boolean flag)
	{
		// The selected entry gets the highlighted background, icon and color, and all others get
		// the plain set. Every view is set in both branches.
		if (this$0.mWalletList.get(position).isSelectFlag())
		{
			baseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectt);
			baseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(this$0.getActivity(), R.color.color_CE57D0));
			baseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(this$0.getActivity(), R.color.color_CE57D0));
			baseRecyclerHolder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
			baseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(this$0.getActivity(), R.color.color_CE57D0));
		}
		else
		{
			baseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine, R.mipmap.moneyselectf);
			baseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(this$0.getActivity(), R.color.color_BFFFFFFF));
			baseRecyclerHolder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
			baseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(this$0.getActivity(), R.color.color_80ffffff));
			baseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(this$0.getActivity(), R.color.color_80ffffff));
		}
		// Appending "" turns the numbers into text for setText.
		baseRecyclerHolder.setText(R.id.bananaText, this$0.mWalletList.get(position).getNumber() + "");
		baseRecyclerHolder.setText(R.id.moneyText, this$0.mWalletList.get(position).getRmb() + "");
	}

	public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object walletChargeBean, int position)
	{
		// Single selection: only the tapped entry is set to true, every other entry is cleared,
		// and myPosition records the tapped index.
		baseRecyclerHolder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(view -> {
			int i = 0;
			while (i < this$0.mWalletList.size()) {
				if (i == position)
				{
					this$0.mWalletList.get(i).setSelectFlag(true);
					this$0.myPosition = position;
				}
				else
				{
					this$0.mWalletList.get(i).setSelectFlag(false);
				}
				i++;
			}
			// Redraws every row, because the row that was selected before must also lose its
			// highlight.
			notifyDataSetChanged();
		});
	}
}
