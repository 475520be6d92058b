/*
 * Builds a screen with a tab strip over a ViewPager, plus a button that opens
 * SettingMeiyanActivity. onCreateView binds the views, and then initData creates the titles, the
 * child-fragment adapter and the navigator. setViewPageAdapter then attaches them, so the order
 * matters: the navigator adapter reads TITLE, and the pager must hold its adapter before
 * ViewPagerHelper links the two. The strip and the pager use the same index for each tab. Bindings
 * are released in onDestroyView.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldevel.liveapplication.Activity.SettingMeiyanActivity;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.R;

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

public class ZhiboFragment extends MyFragment {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.startZhibo)
    ImageView startZhibo;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; calling unbind a
     * second time throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Static, so every instance of the fragment shares it. initData replaces it with a new list
     * each time a view is created, and the title strip counts and labels its tabs from it.
     */
    static List<String> TITLE;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhibo,container,false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        setViewPageAdapter();
        setListerner();
        return view;
    }

    private void initData() {
        // The strip takes its tab count from TITLE alone, so each title added here needs a
        // fragment at the same index in fragmentList. At present there is one of each, which gives
        // a single tab.
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.friends_2));
        List<Fragment> fragmentList = new ArrayList<Fragment>();//fragment 的集合
        fragmentList.add(new fourFragment());
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), TITLE, fragmentList);
        commonNavigator = new CommonNavigator(getActivity());
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title view per entry in TITLE.
                return  TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Inflates simple_pager_title_layout and looks up its text and relaLayot children
                // by id. The layout must contain both, or the setText and setBackgroundColor calls
                // below fail on null.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                RelativeLayout mRelativeLayout      = (RelativeLayout)commonPagerTitleView.findViewById(R.id.relaLayot);
                mRelativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_242A37));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(30);
                        titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(20);
                        titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_BFFFFFFF));
                    }
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // The index is captured for each title view, so tapping a title selects the pager
                // page at that same position.
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return commonPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In MODE_EXACTLY the line keeps the fixed width given by setLineWidth (50), with
                // corners rounded by 5, instead of following the width of the title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.indicatorColor));
                indicator.setRoundRadius(5);
                indicator.setLineWidth(50);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Runs after both adapters are set; it makes page scrolls and selections drive the
        // indicator.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void setListerner() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, and nulls the bound fields; none of
        // them may be used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.startZhibo)
    public void onClick() {
        startActivity(new Intent(getActivity(), SettingMeiyanActivity.class));
    }

}
