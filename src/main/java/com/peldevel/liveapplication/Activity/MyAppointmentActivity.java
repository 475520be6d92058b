/*
 * Shows a two-tab screen whose pages are a today fragment and a week fragment. The user switches
 * between them by swiping the ViewPager or by tapping a title in the MagicIndicator bar. onCreate
 * binds the views, then initData builds the shared TITLE list, the fragment list, the pager
 * adapter and the navigator. Only after that does setViewPageAdapter wire them together, so this
 * order must hold or the adapter and navigator are still null. Both the pager adapter and the
 * navigator read their labels from TITLE, which keeps tab labels and pages in the same order.
 * Tapping the back image closes the screen.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.MyAppointmentFragment.TodayAppointmentFragment;
import com.peldevel.liveapplication.MyAppointmentFragment.WeekAppointmentFragment;
import com.peldevel.liveapplication.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyAppointmentActivity extends BaseActivity {

    /**
     * Static, so every instance of this activity shares it, and each run of initData replaces it
     * with a fresh list. The navigator reads its count and labels from it when the titles are
     * built.
     */
    static  List<String> TITLE;
    private   FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.nameText)
    TextView nameText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        ButterKnife.bind(this);
        nameText.setText("我的约会");
        initData();
        setViewPageAdapter();
        setListerner();
    }

    private void initData() {
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.todayTextString_1));
        TITLE.add(getString(R.string.weekTextString_2));
       // Fragment order here must match TITLE order: index 0 is today and index 1 is week. The
       // pager and the title taps both use these same indexes.
       List<Fragment> list = new ArrayList<>();
        TodayAppointmentFragment todayFragment = new TodayAppointmentFragment();
        WeekAppointmentFragment weekFragment = new WeekAppointmentFragment();
        list.add(todayFragment);
        list.add(weekFragment);
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),TITLE,list);
        commonNavigator = new CommonNavigator(this);
    }
    private void setViewPageAdapter() {
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This matches the number of pages only because initData fills both TITLE and the
                // fragment list with two entries each.
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView( MyAppointmentActivity.this);
                commonPagerTitleView.setContentView(R.layout.appoinment_pager_title_layout);
                TextView titleText = (TextView)commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(i));
                // Every title starts with the selected background, and the listener below switches
                // it to the unselected look once the navigator reports a deselection.
                titleText.setBackgroundResource(R.drawable.appoinment_selectt);
                // The navigator calls onSelected and onDeselected as the pager's current page
                // changes. Each title then swaps between white text on the selected drawable and
                // the appointmentf colour on the other drawable. The leave and enter callbacks for
                // partial swipes do nothing.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setBackgroundResource(R.drawable.appoinment_selectt);
                        titleText.setTextColor(Color.WHITE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setBackgroundResource(R.drawable.appoinment_selectf);
                        titleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this,R.color.appointmentf));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping title i jumps the pager to page i, which in turn moves the selection
                // shown in the bar.
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(i));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is supplied, so selection is shown only through the title
                // backgrounds and text colours.
                return null;
            }

        });


        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which is what
        // triggers the title listeners above.
        ViewPagerHelper.bind(indicator, pager);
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
     * Closes this screen when the back image is tapped.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
