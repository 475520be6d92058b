/*
 * Builds a two-tab interaction screen: a ViewPager holds two MyInteractFragment pages, created
 * with "1" and "2", and a MagicIndicator tab strip sits above it. onCreate binds the views,
 * switches to full screen, then calls initData, setViewPageAdapter and setListerner in that order.
 * initData must run first, because it fills TITLE and creates the adapter and navigator that
 * setViewPageAdapter uses. Each tab title swaps its icon and text color when it is selected, and
 * tapping a title moves the pager to that page. The back image closes the activity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.FriendFragment.MyInteractFragment;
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

/**
 * 互动列表
 *
 * */

public class MyinteractionActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Static, so every new instance's initData replaces the list; getCount and getTitleView read
     * it when they are called, not when they are created.
     */
    static List<String> TITLE;
    @BindView(R.id.pager)
    ViewPager pager;
    private FragmentPagerAdapter adapter;

    private CommonNavigator commonNavigator;
    @BindView(R.id.finidText)
    ImageView finidText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinteraction);
        // Must come before initData and setViewPageAdapter, since pager and indicator stay null
        // until they are bound.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        initData();
        setViewPageAdapter();
        setListerner();
    }



    private void initData() {
        // Titles and fragments are added in the same order, so position 0 pairs the first string
        // with fragment "1" and position 1 pairs the second with fragment "2".
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.myinteraction_1));
        TITLE.add(getString(R.string.myinteraction_2));

        List<Fragment> mFragment = new ArrayList<>();
        Fragment myInteractFragment_1 = MyInteractFragment.newInstance("1");
        Fragment myInteractFragment_2 = MyInteractFragment.newInstance("2");

        mFragment.add(myInteractFragment_1);
        mFragment.add(myInteractFragment_2);

        // The adapter receives the titles and fragments in matching order; pager.setAdapter
        // attaches it later in setViewPageAdapter.
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),TITLE,mFragment);
        commonNavigator = new CommonNavigator(this);
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip has one tab per TITLE entry, which is two here.
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A new title view is inflated from the layout on every call, and index fixes
                // which title and icons it shows.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MyinteractionActivity.this);
                commonPagerTitleView.setContentView(R.layout.myinteraction_pager_title_layout);
                ImageView img = commonPagerTitleView.findViewById(R.id.img);
                TextView text = commonPagerTitleView.findViewById(R.id.text);
                text.setText(TITLE.get(index));
                LinearLayout relaLayot = commonPagerTitleView.findViewById(R.id.relaLayot);
                // The same background color is set whether or not the tab is selected; only the
                // text color and icon change with selection.
                relaLayot.setBackgroundColor(ContextCompat.getColor(MyinteractionActivity.this,R.color.color_242A37));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        text.setTextColor(ContextCompat.getColor(MyinteractionActivity.this,R.color.color_CE57D0));
                        // Index 0, the first tab, uses the zant/zanf icons, and any other index
                        // uses commentt/commentf, so a third tab would share the second tab's
                        // icons.
                        if(index == 0){
                            img.setImageResource(R.mipmap.zant);
                        }else{
                            img.setImageResource(R.mipmap.commentt);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselecting mirrors onSelected: a different text color and the "f"
                        // variant of the tab's icon.
                        text.setTextColor(ContextCompat.getColor(MyinteractionActivity.this,R.color.color_657390));
                        if(index == 0){
                            img.setImageResource(R.mipmap.zanf);
                        }else{
                            img.setImageResource(R.mipmap.commentf);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // The lambda captures the index from getTitleView, so tapping the second title
                // (index 1) shows page 1.
                commonPagerTitleView.setOnClickListener(v -> {
                    pager.setCurrentItem(index);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(5);
                indicator.setLineWidth(50);
                indicator.setMode(2);
                return null;
            }
        });
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // After binding, the pager's scroll and selection events drive the navigator, and that is
        // what fires onSelected and onDeselected above.
        ViewPagerHelper.bind(indicator, pager);   //最后让两者关联上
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

    /**
     * Wired through the generated view binding to the back image only, so it needs no view
     * argument.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
