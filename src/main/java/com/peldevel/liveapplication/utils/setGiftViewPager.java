/*
 * Sets up a two-tab gift panel: a ViewPager holding one fragment for purchasable gifts and one for
 * the backpack, with a MagicIndicator tab strip bound to it. Each fragment is given its own
 * picker. This class remembers which tab is showing, so getGiftId can read the selected id from
 * the matching picker. The constructor creates both pickers; setGiftViewPagerFragment then builds
 * the adapter, wires the tab strip and adds the page listener, in that order.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.peldevel.liveapplication.GiftFragment.BeibaoFragment;
import com.peldevel.liveapplication.GiftFragment.LiwuFragment;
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

public class setGiftViewPager {
    Context mContext;
    MagicIndicator indicator;
    ViewPager pager;
    FragmentManager mFragmentManager;

    /**
     * Static, so every instance shares the titles, and each initData call replaces the list.
     */
    static List<String> TITLE;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;

    /**
     * Passed into the fragments in initData; getGiftId reads the selected id back from them.
     */
    setGift msetGift;
    setBeibaoGift msetBeibaoGift;

    /**
     * 1 while the purchasable gift tab is showing, 0 for the backpack tab.
     */
    private int giftTypeFlag;

    public setGiftViewPager(Context context){

        mContext = context;
        msetGift = new setGift();
        msetBeibaoGift = new setBeibaoGift();

    }

    public void setGiftViewPagerFragment(MagicIndicator magicIndicator, ViewPager viewPager, FragmentManager supportFragmentManager){

        pager = viewPager;
        indicator = magicIndicator;
        mFragmentManager = supportFragmentManager;
        // The pager starts on the first tab, so the flag starts at 1 to match it.
        giftTypeFlag = 1;

        // initData must come before setViewPageAdapter, which uses the adapter and navigator that
        // initData creates.
        initData();

        setViewPageAdapter();

        setListerner();
    }

    public String getGiftId(){

        // Any flag other than 1 reads the backpack picker.
        if(giftTypeFlag == 1){
            return msetGift.getGiftId();
        }else{
            return msetBeibaoGift.getGiftId();
        }

    }

    public int getGiftType(){
        return giftTypeFlag;
    }

    private void initData(){
        TITLE = new ArrayList<>();
        TITLE.add("礼物");
        TITLE.add("背包");
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The fragment order fixes the tab positions: index 0 is the purchasable gift tab and
        // index 1 the backpack tab. setListerner's mapping relies on this order.
        LiwuFragment liwuFragment = new LiwuFragment(msetGift);
        BeibaoFragment beibaoFragment = new BeibaoFragment(msetBeibaoGift);

        fragments.add(liwuFragment);
        fragments.add(beibaoFragment);

        adapter = new TabPageIndicatorAdapter(mFragmentManager, TITLE, fragments);
        commonNavigator = new CommonNavigator(mContext);
    }

    private void setViewPageAdapter(){
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // The tab count follows the title list, so that list must stay the same length as
                // the fragment list.
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                // A selected title becomes size 15, bold and white; the others become size 13,
                // normal weight, in color_80ffffff.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(15);
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(13);
                        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_80ffffff));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title moves the pager, and the resulting page change updates the type
                // flag in setListerner.
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_CE57D0));
                indicator.setRoundRadius(4);
                // MODE_EXACTLY draws the underline at the fixed width of 60 rather than at the
                // title's width.
                indicator.setLineWidth(60);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }
        });

        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void setListerner(){
        //viewPager的监听
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Any position other than 0 or 1 leaves the flag unchanged.
                if(position == 0){
                    giftTypeFlag = 1;
                }else if(position == 1){
                    giftTypeFlag = 0;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
