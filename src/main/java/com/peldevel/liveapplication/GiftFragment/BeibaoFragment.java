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
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.setBeibaoGift;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The "backpack" page of the gift panel: loads the gifts the user owns (giftType 0) and hands them
 * to the panel's setBeibaoGift, which fills this page's pager and dots and keeps the selected
 * gift. After a backpack gift is sent the screens post updateBeibaoBean, and the page reloads so
 * the counts are current.
 */
public class BeibaoFragment extends Fragment {

    private setBeibaoGift msetBeibaoGift;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    private ViewPager viewPager;
    private LinearLayout llDot;
    private Subscription rxBeibaoSubscription;

    public BeibaoFragment() {
    }

    public BeibaoFragment(setBeibaoGift msetBeibaoGift) {
        this.msetBeibaoGift = msetBeibaoGift;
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
        mNetworkRequest.getGift(0, mMyHandler);
        rxBeibaoSubscription = RxBus.getInstance().toObserverable(updateBeibaoBean.class).subscribe(new Action1<updateBeibaoBean>() {
            @Override
            public void call(updateBeibaoBean bean) {
                mNetworkRequest.getGift(0, mMyHandler);
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxBeibaoSubscription.unsubscribe();
        mMyHandler.removeCallbacksAndMessages(null);
        viewPager = null;
        llDot = null;
    }

    public static class MyHandler extends Handler {
        WeakReference<BeibaoFragment> mWeakReference;

        public MyHandler(BeibaoFragment fragment) {
            mWeakReference = new WeakReference<BeibaoFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BeibaoFragment fragment = mWeakReference.get();
            // A reply after the page's view is gone has nowhere to go.
            if (fragment == null || fragment.viewPager == null || fragment.msetBeibaoGift == null) {
                return;
            }
            switch (msg.what) {
                case 22://背包列表
                    fragment.msetBeibaoGift.setMessageGift(fragment.getActivity(), fragment.viewPager, fragment.llDot, (getGiftBean) msg.obj);
                    break;
            }
        }
    }
}
