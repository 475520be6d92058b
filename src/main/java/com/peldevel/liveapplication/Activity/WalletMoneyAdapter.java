/*
 * Draws and selects the recharge options in the wallet pop-up of OneToOneLiveRoomActivity. It
 * reads each row from the activity's mWalletList by position rather than from the item passed in.
 * A tap flags only the tapped row, stores its index in activity.myPosition and redraws every row
 * so the highlight moves. setPayClick later uses the flag to pick the payment option and
 * myPosition to preselect it the next time the wallet opens.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class WalletMoneyAdapter extends BaseRecyclerAdapter {
    /**
     * The owning activity; its mWalletList and myPosition are read and written here, and it also
     * supplies the colours.
     */
    final OneToOneLiveRoomActivity activity;

    WalletMoneyAdapter(OneToOneLiveRoomActivity activity, Context context, List list, int layoutId) {
        super(context,  list, layoutId);
        this.activity = activity;
    }
    @Override
    public void convert(BaseRecyclerHolder mBaseRecyclerHolder, Object o, int position, boolean b) {
        // Selected rows get the highlighted background, the highlighted banana image and a single
        // text colour; other rows get the plain versions.
        if(activity.mWalletList.get(position).isSelectFlag()){
            mBaseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine,R.mipmap.moneyselectt);
            mBaseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(activity,R.color.color_CE57D0));
            mBaseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(activity,R.color.color_CE57D0));
            mBaseRecyclerHolder.setImageResource(R.id.bananaImg,R.mipmap.bananat);
            mBaseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(activity,R.color.color_CE57D0));

        }else{
            mBaseRecyclerHolder.setLinearLayoutBack(R.id.backgroundLine,R.mipmap.moneyselectf);
            mBaseRecyclerHolder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(activity,R.color.color_BFFFFFFF));
            mBaseRecyclerHolder.setImageResource(R.id.bananaImg,R.mipmap.bananaf);
            mBaseRecyclerHolder.setTextviewColor(R.id.moneyText, ContextCompat.getColor(activity,R.color.color_80ffffff));
            mBaseRecyclerHolder.setTextviewColor(R.id.rmbText, ContextCompat.getColor(activity,R.color.color_80ffffff));
        }
        mBaseRecyclerHolder.setText(R.id.bananaText,activity.mWalletList.get(position).getNumber()+"");
        mBaseRecyclerHolder.setText(R.id.moneyText,activity.mWalletList.get(position).getRmb()+"");
    }

    @Override
    public void convertOnclick(BaseRecyclerHolder mBaseRecyclerHolder, Object o, int position) {
        mBaseRecyclerHolder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(view -> {
            // Tapping row 2 of 4 leaves the flags false, false, true, false, sets myPosition to 2
            // and logs an event whose name contains that row's rmb; notifyDataSetChanged then
            // redraws every row.
            for(int i=0;i<activity.mWalletList.size();i++){
                if(i==position){
                    activity.mWalletList.get(i).setSelectFlag(true);
                    activity.myPosition=position;
                    MobclickAgent.onEvent(activity, "recharge_limit_"+activity.mWalletList.get(position).getRmb()+"_click");
                }else{
                    activity.mWalletList.get(i).setSelectFlag(false);
                }
            }
            notifyDataSetChanged();
        });
    }
}
