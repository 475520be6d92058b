/*
 * Shows two child pages in a ViewPager under a MagicIndicator tab bar. onCreateView binds the
 * views and stores a preference value first. initData then builds the titles, the two pages, the
 * adapter and the navigator, and setViewPageAdapter wires those into the pager and indicator, so
 * the two must run in that order. Last, a page-change listener is added. The title list is static,
 * so every instance shares it, and each view creation replaces it. The view bindings are released
 * in onDestroyView.
 */
package com.peldevel.liveapplication.MainFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.fragment.fourFragment;
import com.peldevel.liveapplication.fragment.thirdFragment;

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

public class ThirdFragment extends Fragment {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    Unbinder unbinder;
    /**
     * The navigator adapter and the logging listener read this list when they are called, so they
     * see whichever list was built most recently.
     */
    static List<String> TITLE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        // This fills indicator and pager, which setViewPageAdapter needs.
        unbinder = ButterKnife.bind(this, view);
        // thirdFragment reads "lookManWoman" with Integer.parseInt; only the older twin
        // onetooneFragment (which nothing opens) wrote it, so the host list threw on "".
        com.peldevel.liveapplication.MyApplication.MyApplication.getInstance().getmSharedPreferencesHelper_LookManWoman().putString("lookManWoman", "2");
        initData();
        setViewPageAdapter();
        setListerner();
        return view;
    }

    private void initData() {
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.textString_3));
        TITLE.add(getString(R.string.textString_4));
        List<Fragment> list = new ArrayList<>();
        thirdFragment thirdFrag = new thirdFragment();
        fourFragment fourFrag = new fourFragment();
        list.add(thirdFrag);
        list.add(fourFrag);
        // The child fragment manager is used because the pages live inside this fragment. The
        // basic constructor leaves user id, name and ranking name null, so pages get "arg" and
        // null id and name, but no "type".
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), TITLE, list);
        // Created here but configured in setViewPageAdapter, which relies on this field being set
        // already.
        commonNavigator = new CommonNavigator(getActivity());
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This reads the same list the pager adapter uses, so the tab count and the page
                // count both stay at two.
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A new title view is built for each index. Its layout must contain R.id.text, or
                // the setText call below fails.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab grows to 18 and turns bold; onDeselected puts it back
                        // to 15 and normal. Because onLeave and onEnter are empty, the size
                        // changes in one step during a swipe instead of scaling gradually.
                        titleText.setTextSize(18);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(15);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener((View v) -> {
                    // The lambda captures the index of this title view, so each tab opens its own
                    // page.
                    pager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line uses a single colour for every tab.
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.indicatorColor));
                indicator.setRoundRadius(4.0f);
                indicator.setLineWidth(60.0f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//2 线宽固定为 setLineWidth 的值
                return indicator;
            }

        });
        // Adjust mode spreads the two titles evenly across the bar's width instead of letting the
        // bar scroll.
        commonNavigator.setAdjustMode(true);

        indicator.setNavigator(commonNavigator);
        // This passes the pager's scroll and selection events to the indicator, so the line and
        // the title styles follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void setListerner() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The listener's only effect is to log the selected title and its index at error
                // level.
                Log.e("dfgdf", "onPageSelected:  点击"+TITLE.get(i)+"    "+i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound view references once the view is gone; the next onCreateView
        // binds them again.
        unbinder.unbind();
    }
}
