/*
 * Builds a four-tab pager screen whose tab strip is drawn by a CommonNavigator and placed,
 * together with a banner, inside a YueCoordinatorTabLayout. onCreateView binds the views and shows
 * or hides selectSexDataLinear from the stored "sex" value. It then sends two network requests
 * that answer through MyHandler, builds titles and pages, wires the navigator to the pager and
 * adds an analytics page listener. MyHandler holds the fragment weakly and passes getTVBean and
 * getBannerBean replies into the coordinator layout. TITLE and listfragment must stay the same
 * length, because the navigator counts tabs from one list and the pager counts pages from the
 * other.
 */
package com.peldevel.liveapplication.fragment;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldevel.liveapplication.Activity.ManListActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getTVBean;
import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.listener.YueCoordinatorTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class onetooneFragment extends MyFragment {

    //声明暂时需要用的网络请求
    NetworkRequest mNetworkRequest;
    /**
     * Receives the replies to both requests sent in onCreateView, and is rebuilt each time the
     * view is created.
     */
    MyHandler mMyHandler;
    //可以用来反复存取的全局变量
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();    private CommonNavigator commonNavigator;
    /**
     * Each view creation writes "2" under "lookManWoman" in this store.
     */
    private SharedPreferencesHelper LookManWomanSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_LookManWoman();    //viewpager的标题数据
    /**
     * Static, so every instance shares it. initData replaces it with a new four-title list each
     * time a view is built, and the navigator adapter reads it by tab index.
     */
    static List<String> TITLE;
    private FragmentPagerAdapter adapter;   //实例化一个pagerAdapter
    /**
     * Pages in tab order, so index i here pairs with TITLE index i.
     */
    List<Fragment> listfragment;
    /**
     * Found with findViewById rather than bound, so unbind does not clear it.
     */
    private YueCoordinatorTabLayout mCoordinatorTabLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onetoone, container, false);
        // Binding must run first, because pager and selectSexDataLinear stay null until it does
        // and the later steps use both.
        unbinder = ButterKnife.bind(this, root);
        mCoordinatorTabLayout = root.findViewById(R.id.coordinatortablayout);
        LookManWomanSharedPreferences.putString("lookManWoman", "2");
        // A stored 1 hides the entry and a 2 shows it. Any other number leaves the visibility set
        // by the layout.
        if (Integer.parseInt((String) NewTokenSharedPreferences.getString("sex", "")) == 1) {
            selectSexDataLinear.setVisibility(View.GONE);
        } else if (Integer.parseInt((String) NewTokenSharedPreferences.getString("sex", "")) == 2) {
            selectSexDataLinear.setVisibility(View.VISIBLE);
        }
        mNetworkRequest = new NetworkRequest(getActivity());
        // The handler must exist before either request is sent, because both requests are given it
        // to report back on.
        mMyHandler = new MyHandler(this);
        mNetworkRequest.getTvData(mMyHandler);
        // initData creates adapter and commonNavigator, which setViewPageAdapter then uses, so
        // this order must hold.
        initData();
        setViewPageAdapter();
        setListerner();
        mNetworkRequest.advertBanner(6, mMyHandler);
        return root;
    }

    private void initData() {
        // Four titles in tab order. The first, third and fourth pages are onetooneItemFragment and
        // the second is thirdFragment.
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.onetoone_1));
        TITLE.add(getString(R.string.onetoone_4));
        TITLE.add(getString(R.string.onetoone_3));
        TITLE.add(getString(R.string.onetoone_5));
        listfragment = new ArrayList<>();
        onetooneItemFragment mfragment = new onetooneItemFragment();
        thirdFragment fragment2 = new thirdFragment();
        onetooneItemFragment fragment3 = new onetooneItemFragment();
        onetooneItemFragment fragment4 = new onetooneItemFragment();
        listfragment.add(mfragment);
        listfragment.add(fragment2);
        listfragment.add(fragment3);
        listfragment.add(fragment4);
        // Using the child fragment manager nests the pages under this fragment, so they are
        // attached and detached along with it.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), TITLE, listfragment);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);//绑定适配器。
        pager.setScanScroll(true);
        // Builds each tab from TITLE. getCount and getTitleView both read the static list, so it
        // must not change size while the strip is shown.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates its own layout. The listener below captures this tab's
                // TextView, so it restyles only that tab.
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getActivity());
                simplePagerTitleView.setContentView(R.layout.onetoone_pager_title_layout);
                TextView title = simplePagerTitleView.findViewById(R.id.text);
                title.setText(TITLE.get(index));
                RelativeLayout mRelativeLayout = simplePagerTitleView.findViewById(R.id.relaLayot);
                mRelativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_242A37));
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab gets white text on the onetoonepagerback drawable. A
                        // deselected tab goes back to the color_242A37 background with
                        // color_BFFFFFFF text.
                        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        title.setBackgroundResource(R.drawable.onetoonepagerback);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setBackgroundResource(R.color.color_242A37);
                        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_BFFFFFFF));
                    }

                    //离开
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    //进入
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a tab moves the pager to that tab's index.
                simplePagerTitleView.setOnClickListener(view -> pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        // The navigator and the pager are passed to the coordinator layout together.
        mCoordinatorTabLayout.setupWithViewPager(commonNavigator, pager);
    }

    //没有fragmentPagerAdapter的指示器以及ViewPager配套的监听器的时候--------手动添加
    private void setListerner() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //           监听器，监听页面的变化。
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sends one Umeng event for each tab index from 0 to 3. Any other index sends
                // nothing.
                if (position == 0) {
                    MobclickAgent.onEvent(getActivity(), "home_tab_recomend_click");
                } else if (position == 1) {
                    MobclickAgent.onEvent(getActivity(), "home_tab_beauty_click");
                } else if (position == 2) {
                    MobclickAgent.onEvent(getActivity(), "home_tab_new_click");
                } else if (position == 3) {
                    MobclickAgent.onEvent(getActivity(), "home_tab_history_click");
                }
            }
        });
    }

    /**
     * Both branches log an analytics event before starting the next screen. The TVLinear branch
     * passes the looktv string as the "url" extra.
     */
    @OnClick({R.id.TVLinear, R.id.selectSexDataLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.TVLinear:
                MobclickAgent.onEvent(getActivity(), "tv_click");
                Intent intent = new Intent(getActivity(), ShowH5Activity.class);
                intent.putExtra("url", getString(R.string.looktv));
                startActivity(intent);
                break;
            case R.id.selectSexDataLinear:
                MobclickAgent.onEvent(getActivity(), "man_only_click");
                startActivity(new Intent(getActivity(), ManListActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields and their click listeners.
        unbinder.unbind();
    }

    /**
     * A static nested class that holds only a weak reference, so a queued reply does not keep a
     * finished fragment in memory.
     */
    public static class MyHandler extends Handler {
        WeakReference<onetooneFragment> mWeakReference;

        public MyHandler(onetooneFragment mNewThirdFragment) {
            this.mWeakReference = new WeakReference<onetooneFragment>(mNewThirdFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            onetooneFragment mViewHolder = mWeakReference.get();
            // If the fragment has been collected, the reply is dropped.
            if (mViewHolder != null) {
                switch (msg.what) {
                    // A message with what 98 carries a getTVBean. changeColor is called once per
                    // entry, each time with the whole list and that entry's index.
                    case 98:
                        getTVBean needBean = (getTVBean) msg.obj;
                        for (int i = 0; i < needBean.getData().size(); i++) {
                            mViewHolder.mCoordinatorTabLayout.changeColor(mViewHolder.getActivity(), needBean.getData(), i);
                        }
                        break;
                    // A message with what 89 carries a getBannerBean, and its list is handed to
                    // the coordinator layout's banner.
                    case 89:
                        getBannerBean realData = (getBannerBean) msg.obj;
                        mViewHolder.mCoordinatorTabLayout.setBanner(realData.getData());
                        break;
                }
            }
        }
    }


    /**
     * Bound views, which are null until onCreateView binds them and become null again after
     * unbind.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.selectSexDataLinear)
    LinearLayout selectSexDataLinear;


}
