/*
 * Shows a one-page friend feed under a tab strip and puts the add button behind a phone-binding
 * check. Tapping addImg asks mNetworkRequest to check the binding, and the answer comes back as a
 * message to MyHandler. With no binding, a dialog is built where the user requests a code and then
 * submits phone and code, and each call reports back through the same handler. With a binding,
 * SendFriendStateActivity opens. Tab setup follows the same order as in onCreateView: bind views,
 * build titles and adapter, then attach the navigator.
 */
package com.peldevel.liveapplication.MainFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldevel.liveapplication.Activity.SendFriendStateActivity;
import com.peldevel.liveapplication.FriendFragment.FriendFirstFragment;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FriendCircleFragment extends MyFragment{
    Unbinder unbinder;
    /**
     * Static, so all instances share it. initData refills it with one title, and the navigator
     * adapter reads it.
     */
    static List<String> TITLE;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.addImg)
    ImageView addImg;
    /**
     * Passed to every NetworkRequest call. Results come back as messages told apart by their what
     * field.
     */
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    /**
     * Null until a 97 message with arg1 0 creates it. The 46 and 96 cases and onDestroyView all
     * use this field.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_circle, container,false);
        unbinder = ButterKnife.bind(this,view);
        mNetworkRequest = new NetworkRequest(getActivity());
        // Created in onCreateView, so the Handler attaches to the main thread's looper and
        // handleMessage runs there, where view work is allowed.
        mMyHandler = new MyHandler(this);
        initData();
        setViewPageAdapter();
        setListerner();
        return  view;
    }
    /**
     * Wires the three dialog buttons and shows the dialog. The phone and code fields are read at
     * click time, so the latest typed text is sent.
     */
    public void setSendCodeCustomBaseDialog(){
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),mMyHandler);
            }
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),sendCodeCustomBaseDialog.getEditTextData(R.id.code),mMyHandler);
            }
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCodeCustomBaseDialog.setCalcel();
            }
        });
        // The dialog is shown only while the activity is not finishing, because the check reply
        // can arrive after the user has left.
        if (!getActivity().isFinishing())
            sendCodeCustomBaseDialog.setShow(getActivity());
    }
    private void initData(){
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.friends_1));
        List<Fragment> list = new ArrayList<>();
        // Only one page exists: TITLE and list each hold one entry, so the adapter, the strip and
        // the pager all see a single item.
        Fragment mFriendFirstFragment = FriendFirstFragment.newInstance("1");
        list.add(mFriendFirstFragment);
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(),TITLE,list);
        commonNavigator = new CommonNavigator(getActivity());
    }
    private void setViewPageAdapter(){
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getActivity());

                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView originText = (TextView) simplePagerTitleView.findViewById(R.id.text);
                originText.setText(TITLE.get(index));
                // Each title sits on a color_242A37 background. It switches between text size 30
                // in white and size 20 in color_BFFFFFFF as it is selected or deselected.
                RelativeLayout relativeLayout= simplePagerTitleView.findViewById(R.id.relaLayot);
                relativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_242A37));
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        originText.setTextSize(30);
                        originText.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        originText.setTextSize(20);
                        originText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_BFFFFFFF));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // Tapping a title moves the pager to that index. With one page, this reselects
                // page 0.
                simplePagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.indicatorColor));
                indicator.setRoundRadius(5);
                indicator.setLineWidth(50);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, pager);
    }
    private void setListerner(){
        // All three callbacks are empty, so page changes trigger nothing here.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialog exists only after an unbound result, so it is null-checked before setCalcel
        // closes it along with the view.
        if (sendCodeCustomBaseDialog != null){
            sendCodeCustomBaseDialog.setCalcel();
        }
    }

    @OnClick(R.id.addImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addImg:
                // Starts the binding flow. The reply is handled in MyHandler case 97.
                mNetworkRequest.checkPhoneBind(mMyHandler);
                break;
        }
    }
    /**
     * A static nested class holding only a WeakReference, so pending messages do not keep the
     * fragment alive after it is gone.
     */
    public static class MyHandler extends Handler{
        WeakReference<FriendCircleFragment> mWeakReference;
        public MyHandler(FriendCircleFragment mFriendCircleFragment) {
            mWeakReference = new WeakReference(mFriendCircleFragment);
        }
        @Override
        public void handleMessage(Message msg) {
            //业务逻辑
            FriendCircleFragment friendCircleFragment = mWeakReference.get();
            // Messages that arrive after the fragment is collected or detached from its activity
            // are dropped, because every case needs getActivity.
            if (friendCircleFragment != null && friendCircleFragment.getActivity() != null) {
                switch (msg.what) {
                    case 97://检查手机绑定
                        // An arg1 other than 0 or 1 does nothing.
                        if (msg.arg1 == 0)//未绑定
                        {
                            // A new dialog is built on each unbound result and replaces any
                            // earlier one in the field. It is then wired and shown.
                            friendCircleFragment.sendCodeCustomBaseDialog = new CustomBaseDialog(friendCircleFragment.getActivity(),R.layout.send_code_dialog_layout,new ScaleUtils().px2dp(friendCircleFragment.getActivity(),280),WindowManager.LayoutParams.WRAP_CONTENT);
                            friendCircleFragment.setSendCodeCustomBaseDialog();
                        }
                        else if (msg.arg1 == 1)//已绑定
                        {
                           friendCircleFragment.startActivity(new Intent(friendCircleFragment.getActivity(), SendFriendStateActivity.class));
                        }
                        break;
                    case 46://验证码已发送
                        // Cases 46 and 96 use sendCodeCustomBaseDialog, so they depend on an
                        // earlier 97 message with arg1 0 having created it. setTextTimer is
                        // applied to the getCode button.
                        friendCircleFragment.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(friendCircleFragment.getActivity(),"验证码发送成功!");
                        break;
                    case 96://手机绑定完成
                        // After a successful binding the dialog closes. If a later addImg check
                        // reports arg1 1, SendFriendStateActivity opens instead.
                        friendCircleFragment.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(friendCircleFragment.getActivity(),"绑定成功!");
                        break;
                }
            }
        }
    }
}
