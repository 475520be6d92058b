/*
 * Shows a ranking screen split into four tabs, backed by a ViewPager and a MagicIndicator tab
 * strip. newInstance stores the title in the arguments. onCreateView binds the views, reads the
 * title, builds four child pages plus the tab navigator, and then wires the pager and the tabs
 * together. If the title is "邀请榜", the pages are InviteCrownFragment, otherwise
 * CrownSmallItemFragment. Tabs restyle themselves on selection, and clicking a tab moves the
 * pager. The ButterKnife binding is released in onDestroyView.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/*
大榜单——四个分榜
 */
public class CrownBigItemFragment extends MyFragment {
    /**
     * Static, so it is shared by every instance. Each onCreateView replaces it with a new
     * four-item list, and the tab adapter's getCount and getTitleView read the current list when
     * they are called.
     */
    static List<String> TITLE;
    /**
     * Read from the "arg" argument. It chooses the child page type and is passed to the pager
     * adapter.
     */
    private String titleName;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    private FragmentPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    Unbinder unbinder;

    public CrownBigItemFragment() {
        // Required empty public constructor
    }
    /**
     * Puts the title under the key "arg", which onCreateView reads back.
     */
    public static Fragment newInstance(String titleName) {
        CrownBigItemFragment fragment = new CrownBigItemFragment();
        Bundle args = new Bundle();
        args.putString("arg", titleName);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_crown_big_item, container, false);

        // Binding must come before setViewPageAdapter, because that method uses the injected pager
        // and indicator fields.
        unbinder=ButterKnife.bind(this,view);
        titleName=getArguments().getString("arg");
        // initData must run before setViewPageAdapter, since it creates the adapter and
        // commonNavigator that the later method installs.
        initData();
        setViewPageAdapter();
        setListerner();
        return view;
    }

    private void initData() {
        // The four titles come from string resources. Their order matches the order of the child
        // pages added below, so tab i labels page i.
        TITLE=new ArrayList<String>();
        TITLE.add(getString(R.string.crownItemString_1));
        TITLE.add(getString(R.string.crownItemString_2));
        TITLE.add(getString(R.string.crownItemString_3));
        TITLE.add(getString(R.string.crownItemString_4));
        List<Fragment> fragments=new ArrayList<>();
        Fragment f1=null;
        Fragment f2=null;
        Fragment f3=null;
        Fragment f4=null;
        // An exact string match. Any other title, including a differently written one, gets
        // CrownSmallItemFragment pages. Each of the four pages is a separate instance created with
        // no arguments.
        if(titleName.equals("邀请榜")){
            f1=  new InviteCrownFragment();
            f2=  new InviteCrownFragment();
            f3=  new InviteCrownFragment();
            f4=  new InviteCrownFragment();
        }else{
            f1= new CrownSmallItemFragment();
            f2=  new CrownSmallItemFragment();
            f3=  new CrownSmallItemFragment();
            f4=  new CrownSmallItemFragment();

        }
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);
        // Uses the child fragment manager, so the pages are nested under this fragment.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(),titleName,TITLE,fragments);
        // Created here but only given its adapter in setViewPageAdapter.
        commonNavigator = new CommonNavigator(getActivity());
    }

    private void setViewPageAdapter() {
        pager.setAdapter(adapter);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each tab is built from simple_pager_title_layout, with its text taken from TITLE
                // at the same index.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                // load custom layout
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final   TextView titleText= (TextView) commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(TITLE.get(index));
                titleText.setTextSize(15);
                final   RelativeLayout relaLayout= (RelativeLayout) commonPagerTitleView.findViewById(R.id.relaLayot);
                // Every tab starts with the highlighted background. The change listener below
                // clears it when the indicator reports a tab as deselected.
                relaLayout.setBackground(getActivity().getDrawable(R.drawable.onetoonepagerback));
                FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)relaLayout.getLayoutParams();
                // setMargins takes pixels, so each tab is inset by 6 px on all sides.
                layoutParams.setMargins(6,6,6,6);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener()

                {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets white text and the highlighted background.
                        titleText.setTextSize(15);
                        titleText.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                        relaLayout.setBackground(getActivity().getDrawable(R.drawable.onetoonepagerback));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // A deselected tab loses its background and uses the grey color_4E586E
                        // text.
                        titleText.setTextSize(15);
                        relaLayout.setBackground(null);
                        titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_4E586E));

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so a click on tab 2 moves
                        // the pager to page 2.
                        pager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A WrapPagerIndicator draws a shape wrapped around the current title.
                return new  WrapPagerIndicator(context);
            }
        });
        // Adjust mode spreads the four tabs evenly across the available width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator's position and selection in step with the pager's scrolling and page
        // changes.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void setListerner() {
        // All three callbacks are empty, so this listener has no effect on paging.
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
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }
}
