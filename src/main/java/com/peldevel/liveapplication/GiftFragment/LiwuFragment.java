package com.peldevel.liveapplication.GiftFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldevel.liveapplication.GetDataBean.getGiftBean;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.setGift;

import java.lang.ref.WeakReference;

/**
 * The "gifts" page of the gift panel: loads the purchasable gifts (giftType 1) and hands them to
 * the panel's setGift, which fills this page's pager with grids of 8 and its row of dots and
 * keeps the selected gift.
 */
public class LiwuFragment extends Fragment {

    private setGift msetGift;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    private ViewPager viewPager;
    private LinearLayout llDot;

    public LiwuFragment() {
    }

    public LiwuFragment(setGift msetGift) {
        this.msetGift = msetGift;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(getActivity());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        llDot = new LinearLayout(getActivity());
        llDot.setOrientation(LinearLayout.HORIZONTAL);
        llDot.setGravity(Gravity.CENTER);
        root.addView(llDot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (16 * density)));

        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(this);
        // The list comes back as message 22.
        mNetworkRequest.getGift(1, mMyHandler);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMyHandler.removeCallbacksAndMessages(null);
        viewPager = null;
        llDot = null;
    }

    public static class MyHandler extends Handler {
        WeakReference<LiwuFragment> mWeakReference;

        public MyHandler(LiwuFragment fragment) {
            mWeakReference = new WeakReference<LiwuFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LiwuFragment fragment = mWeakReference.get();
            // A reply after the page's view is gone, or with no panel to take it, has nowhere to go.
            if (fragment == null || fragment.viewPager == null || fragment.msetGift == null) {
                return;
            }
            switch (msg.what) {
                case 22://礼物列表
                    fragment.msetGift.setMessageGift(fragment.getActivity(), fragment.viewPager, fragment.llDot, (getGiftBean) msg.obj);
                    break;
            }
        }
    }
}
