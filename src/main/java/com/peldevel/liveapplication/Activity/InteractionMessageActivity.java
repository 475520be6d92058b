/*
 * Shows two tabs of InteractFragment pages, types "1" and "2", in a ViewPager driven by a
 * MagicIndicator title bar, after marking the one-to-one Tencent IM conversation with the intent's
 * userId as read. onCreate must run initData before setViewPageAdapter, since the latter uses the
 * TITLE list, the fragment adapter and the navigator that initData creates. Tapping a title or
 * swiping the pager keeps both in step through ViewPagerHelper. The back image finishes the
 * activity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.FriendFragment.InteractFragment;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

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

public class InteractionMessageActivity extends BaseActivity {
    //返回
    @BindView(R.id.finidText)
    ImageView finidText;
    //    //标题集合
    static List<String> TITLE;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    //    //Fragment适配器
    private FragmentPagerAdapter adapter;
    //    //指示器
    private CommonNavigator commonNavigator;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_message);
        ButterKnife.bind(this);
        setChenjin setChenjin = new setChenjin();
        setChenjin.fullScreen(this);
        // userId is null if the extra is missing; only setIMRead uses it.
        userId = getIntent().getStringExtra("userId");
//        设置已读
        setIMRead();
        //   初始化的相关数据的初始化
        initData();
        //Viewpage的适配与动画的链接
        setViewPageAdapter();
        setListerner();

    }

    //    将与该用户的单聊消息设置为已读
    private void setIMRead() {
//设置单聊会话标记为已读
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            // Both outcomes are ignored: a failure leaves the conversation unread with no message
            // to the user.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    //   初始化的相关数据的初始化
    private void initData() {
        // TITLE is static, so all instances share it and each initData replaces it; getCount and
        // getTitleView read it, so the tab count follows its size, here 2.
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.interaction_1));
        TITLE.add(getString(R.string.interaction_2));
        //   1.适配两个Fragment
        List<Fragment> list = new ArrayList<>();
        // Both pages are the same InteractFragment class, told apart by their type.
        Fragment fragment = InteractFragment.newInstance("1");
        // Order matters: index 0 pairs the first title with type "1", index 1 the second title
        // with type "2".
        Fragment fragment1 = InteractFragment.newInstance("2");
        list.add(fragment);
        list.add(fragment1);

        //   2.Fragment适配器
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, list);
        //   3.指示器
        commonNavigator = new CommonNavigator(this);
    }

    //  Viewpage的适配与动画的链接
    private void setViewPageAdapter() {
        //   1.适配器
        pager.setAdapter(adapter);
        //    2.commonNavigator的设置
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //    2.1 适配器的中图标个数
            @Override
            public int getCount() {
                return TITLE.size();
            }

            //   2.2返回定义的适配器指代内容对应的view，与此同时还有设置对应view的点击监听，不能忘记了的呀
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab view hides its image, shows TITLE.get(index) on a fixed background
                // colour, and changes the text colour when the navigator reports it selected or
                // deselected.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(InteractionMessageActivity.this);
                commonPagerTitleView.setContentView(R.layout.myinteraction_pager_title_layout);
                ImageView img = commonPagerTitleView.findViewById(R.id.img);
                img.setVisibility(View.GONE);
                TextView titleText = commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                LinearLayout mLinearLayout = commonPagerTitleView.findViewById(R.id.relaLayot);
                mLinearLayout.setBackgroundColor(ContextCompat.getColor(InteractionMessageActivity.this, R.color.color_242A37));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(InteractionMessageActivity.this, R.color.color_CE57D0));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(InteractionMessageActivity.this, R.color.color_657390));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                });
                // Tapping a title moves the pager to that index; the pager then reports the change
                // back to the navigator through the binding made at the end of this method.
                commonPagerTitleView.setOnClickListener(view -> pager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            //   2.3定义适配器图标的指示器样式
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(5);
                indicator.setLineWidth(50);
                //指示线宽度模式
                indicator.setMode(2);
                return null;
            }
        });
        //   3.桥梁
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which drives
        // onSelected and onDeselected above.
        ViewPagerHelper.bind(indicator, pager);
    }

    //    动画或是点击监听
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
     * Closes the activity when the back image is tapped; the generated binding debounces the
     * click.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
