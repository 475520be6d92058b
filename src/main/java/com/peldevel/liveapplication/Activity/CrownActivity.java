/*
 * Shows a three-page swipeable screen whose pages are CrownBigItemFragment instances, with a
 * MagicIndicator title bar kept in step with the ViewPager. onCreate binds views, then initData
 * builds the titles, fragments, pager adapter and navigator, and setViewPageAdapter wires them
 * together. That order matters because the second step uses objects the first one creates. The
 * static TITLE list supplies both the pager adapter's titles and the navigator's tab count and
 * text. Two header images either close the screen or open a rules page in ShowH5Activity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.fragment.CrownBigItemFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CrownActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.markImg)
    ImageView markImg;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.finishImg)
    ImageView finishImg;

    /**
     * Static, so it is rebuilt on every onCreate and shared by all instances. getCount and
     * getTitleView read it, so its size decides how many tabs appear.
     */
    static List<String> TITLE;
    private CommonNavigator commonNavigator;
    private FragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crown);
        // Must follow setContentView, since binding looks up the indicator, pager and images
        // inside the layout just set.
        ButterKnife.bind(this);
        // Runs before setViewPageAdapter, which would otherwise dereference a null adapter and
        // navigator.
        initData();
        setViewPageAdapter();
        setListerner();
    }

    private void initData() {
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.crownString_1));
        TITLE.add(getString(R.string.crownString_2));
        TITLE.add(getString(R.string.crownString_3));

        // Fragments are added in the same order as the titles, so each list holds three entries in
        // matching order.
        List<Fragment> mList = new ArrayList<>();

        CrownBigItemFragment mCrownBigItemFragment1 = new CrownBigItemFragment();
        CrownBigItemFragment mCrownBigItemFragment2 = new CrownBigItemFragment();
        CrownBigItemFragment mCrownBigItemFragment3 = new CrownBigItemFragment();

        mList.add(mCrownBigItemFragment1);
        mList.add(mCrownBigItemFragment2);
        mList.add(mCrownBigItemFragment3);
        // The adapter gets the fragment manager together with both lists.
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, mList);
        commonNavigator = new CommonNavigator(this);
    }

    private void setListerner() {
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
     * The navigator builds one title view per TITLE entry plus a WrapPagerIndicator.
     * ViewPagerHelper.bind then forwards the pager's scroll and selection events to the indicator,
     * so swiping a page moves the highlighted title.
     */
    private void setViewPageAdapter() {

        pager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title inflates simple_pager_title_layout and starts at size 30 on the dark
                // background. The callbacks below then switch it to size 30 in white when selected
                // and size 20 in the translucent colour when not.
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(CrownActivity.this);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                RelativeLayout relaLayot = (RelativeLayout) commonPagerTitleView.findViewById(R.id.relaLayot);
                titleText.setText(TITLE.get(index));
                titleText.setTextSize(30);
                relaLayot.setBackgroundColor(ContextCompat.getColor(CrownActivity.this, R.color.color_242A37));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(30);
                        titleText.setTextColor(ContextCompat.getColor(CrownActivity.this, R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(20);
                        titleText.setTextColor(ContextCompat.getColor(CrownActivity.this, R.color.color_BFFFFFFF));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Clicking a title moves the pager to that index, which is the opposite direction
                // to the sync that ViewPagerHelper.bind provides.
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                return indicator;
            }
        });
        // Adjust mode makes the navigator lay the titles out so they share the indicator's width
        // instead of scrolling.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, pager);
    }

    /**
     * Both images share this handler, which branches on the clicked id. markImg passes the
     * paihangrule string resource as the "url" extra for ShowH5Activity.
     */
    @OnClick({R.id.markImg, R.id.finishImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            case R.id.markImg:
                Intent mIntent = new Intent(CrownActivity.this, ShowH5Activity.class);
                mIntent.putExtra("url", getString(R.string.paihangrule));
                startActivity(mIntent);
                break;
        }
    }
}
