/*
 * Shows a full-screen page with two tabs, each backed by its own LikeFragment, plus a close image
 * that finishes the activity. onCreate binds the views, and initData builds the static title list,
 * the two fragments and the pager adapter. setViewPageAdapter then attaches that adapter to the
 * pager and builds the tab strip, whose titles change size, weight and colour with the selected
 * page. ViewPagerHelper links the strip to the pager, so page changes drive the title callbacks,
 * and tapping a title selects its page.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.FankaFragment.LikeFragment;
import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.setChenjin;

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

public class FankaLikeActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    /**
     * Static, so the list is shared by every instance and replaced each time initData runs.
     * getCount and getTitleView read it when they are called, which gives the strip two titles.
     */
    static List<String> TITLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanka_like);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // initData must run first: it creates adapter and commonNavigator, which
        // setViewPageAdapter dereferences.
        initData();
        setViewPageAdapter();
        setListerner();
    }

    private void initData() {
        TITLE = new ArrayList<>();
        // Title order matches fragment order. Tab 0 shows fankalike_2 over the fragment created
        // with "1", and tab 1 shows fankalike_1 over the one created with "2".
        TITLE.add(getString(R.string.fankalike_2));
        TITLE.add(getString(R.string.fankalike_1));
        List<Fragment> mfragment = new ArrayList<>();
        Fragment myFanka = LikeFragment.newInstance("1");
        Fragment mylike = LikeFragment.newInstance("2");
        mfragment.add(myFanka);
        mfragment.add(mylike);
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, mfragment);
        commonNavigator = new CommonNavigator(this);
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter); //一进入界面显示第一个#
        pager.setScanScroll(false);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title starts in color_4E586E at size 30. onSelected and onDeselected below
                // then switch it to 30 bold white or to 20 normal color_4E586E.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(FankaLikeActivity.this);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout); // 设置自定义布局
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                titleText.setTextSize(30);
                titleText.setTextColor(ContextCompat.getColor(FankaLikeActivity.this, R.color.color_4E586E));
                RelativeLayout relaLayot = (RelativeLayout) commonPagerTitleView.findViewById(R.id.relaLayot);
                relaLayot.setBackgroundColor(ContextCompat.getColor(FankaLikeActivity.this, R.color.color_242A37));
                // The strip calls these as pages change, so only the current tab ends up bold and
                // white at size 30 while the other drops to 20.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(30);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleText.setTextColor(ContextCompat.getColor(FankaLikeActivity.this, R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(20);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleText.setTextColor(ContextCompat.getColor(FankaLikeActivity.this, R.color.color_4E586E));
                    }

                    // Nothing follows the leave or enter fraction, so size and colour switch at
                    // once on selection rather than easing during a swipe.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // 点击切换
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(5.0f);
                linePagerIndicator.setLineWidth(50.0f);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // no indicator line is drawn
                return null;
            }
        });
        // Adjust mode spreads the titles across the indicator's width instead of laying them out
        // in a scrolling strip.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);

        // This binding forwards the pager's scroll and selection events to the indicator; without
        // it the title callbacks above would not fire on a swipe.
        ViewPagerHelper.bind(indicator, pager);
    }


    private void setListerner() {
        // Every callback here is empty, so page changes have no effect beyond what ViewPagerHelper
        // already forwards.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Tapping finidText finishes the activity, returning to the previous screen on the back stack.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
