/*
 * Shows a four-tab record screen: a ViewPager of fansFragment pages under a MagicIndicator tab
 * strip, opened on the page named by the intent. onCreate builds the titles and fragments,
 * attaches the adapter and navigator, and only then selects the page from the extras. It also
 * listens for changePKRoomIdBean events on RxBus to show or hide a loading dialog, and ends that
 * subscription in onDestroy.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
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

import com.peldevel.liveapplication.JavaBean.changePKRoomIdBean;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RecordFragment.fansFragment;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;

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

import rx.Subscription;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;

    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;

    /**
     * Static and rebuilt on each initData call. The pager adapter, the navigator's getCount and
     * every title view read this same list, so its order must match the fragment list and the icon
     * branches below.
     */
    static List<String> TITLE;

    private CustomBaseDialog mCustomBaseDialogLoading;
    /**
     * Set in getRxBusData and ended in onDestroy, so events stop reaching this activity once it is
     * destroyed.
     */
    Subscription rxSbscriptionPK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // The loading dialog is built before getRxBusData subscribes, because every event calls
        // setShow or setCalcel on it.
        mCustomBaseDialogLoading = new CustomBaseDialog(this, R.layout.loading_layout, -1, -1);

        // Order matters: initData creates the adapter and navigator, and setViewPageAdapter
        // attaches them. getIntentData comes after, because ViewPager ignores setCurrentItem while
        // it has no adapter or pages.
        initData();
        setViewPageAdapter();
        getIntentData();
        setListerner();
        getRxBusData();
    }

    //根据意图传递的参数显示
    private void getIntentData() {
        Intent intent = getIntent();
        nameText.setText(intent.getStringExtra("name"));
        // The "type" extra must be a decimal string, for example "2" opens the third tab. If it is
        // missing or not a number, parseInt throws. ViewPager clamps values outside 0 to 3 to the
        // first or last page.
        pager.setCurrentItem(Integer.parseInt(intent.getStringExtra("type")));
    }

    private void initData() {
        //标题列表
        TITLE = new ArrayList<>();
        // The insertion order fixes the tab order: entries 0 to 3 here line up with the four
        // fragments below and with the icon branches in the title listener.
        TITLE.add(getString(R.string.textString_5));
        TITLE.add(getString(R.string.textString_6));
        TITLE.add(getString(R.string.textString_7));
        TITLE.add(getString(R.string.textString_8));
        //list向viewpager添加
        List<Fragment> fragmentArrayList = new ArrayList<>();
        // Each page needs its "type" argument (0 fans, 1 follows, 2 visitors, 3 footprints), which
        // fansFragment reads in onResume; plain constructors left it without arguments.
        Fragment fragInteractive = fansFragment.newInstance("0");
        Fragment fragUnderReview = fansFragment.newInstance("1");
        Fragment fragXianXia = fansFragment.newInstance("2");
        Fragment fragCollect = fansFragment.newInstance("3");
        fragmentArrayList.add(fragInteractive);
        fragmentArrayList.add(fragUnderReview);
        fragmentArrayList.add(fragXianXia);
        fragmentArrayList.add(fragCollect);

        //新建一个适配器
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, fragmentArrayList);
        commonNavigator = new CommonNavigator(this);
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the static TITLE list, so the strip shows four tabs, as filled by
                // initData before this adapter is attached.
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(RecordActivity.this);
                commonPagerTitleView.setContentView(R.layout.myinteraction_pager_title_layout);
                final ImageView titleImg = (ImageView) commonPagerTitleView.findViewById(R.id.img);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                // index is captured as final, so the click lambda below moves the pager to this
                // same tab's page.
                titleText.setText(TITLE.get(index));

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // The index argument picks the icon. For example, selecting tab 1 sets the
                    // text to color_CE57D0 and shows guant, and deselecting it restores
                    // color_657390 and guanf. Indexes outside 0 to 3 change only the colour.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(RecordActivity.this, R.color.color_CE57D0));
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.fant);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.guant);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.fangt);
                        } else if (index == 3) {
                            titleImg.setImageResource(R.mipmap.footert);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(RecordActivity.this, R.color.color_657390));
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.fanf);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.guanf);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.fangf);
                        } else if (index == 3) {
                            titleImg.setImageResource(R.mipmap.footerf);
                        }
                    }

                    // The partial-scroll callbacks are empty, so colour and icon change only
                    // through onSelected and onDeselected, not gradually during a swipe.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                });
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator headIndicator = new LinePagerIndicator(context);
                headIndicator.setColors(ContextCompat.getColor(RecordActivity.this, R.color.indicatorColor));
                headIndicator.setRoundRadius(5);
                headIndicator.setLineWidth(50);
                headIndicator.setMode(2);
                return null;
            }
        });
        // In adjust mode the navigator spreads the titles evenly across the indicator's width
        // instead of laying them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Page changes in the pager now drive the strip's selection. Taps go the other way through
        // the click listener set on each title view.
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

    /**
     * Closes the screen. The binding class wires finidText's click to this method.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }

    public void getRxBusData() {
        //获取RxBus里面的数据
        rxSbscriptionPK = RxBus.getInstance().toObserverable(changePKRoomIdBean.class)
                .subscribe(bean -> {
                    // Each changePKRoomIdBean posted to RxBus toggles the shared loading dialog:
                    // isShowBack true shows it over this activity, and false calls setCalcel on
                    // it.
                    if(bean.isShowBack()){
                        mCustomBaseDialogLoading.setShow(this);
                    }else {
                        mCustomBaseDialogLoading.setCalcel();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so later events cannot reach this destroyed activity or its
        // dialog.
        rxSbscriptionPK.unsubscribe();
    }
}
