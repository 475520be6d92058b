/*
 * Hosts a two-page tab screen with two header buttons. onCreateView binds the views, then initData
 * builds the title list, the two child fragments and their pager adapter, setViewPageAdapter links
 * the pager to a MagicIndicator tab strip, and setListerner reports page changes to analytics. The
 * search area opens SearchActivity. The zhiBo image runs a permission check and then a start-live
 * precheck, and the server reply decides between a dialog, SettingMeiyanActivity or a toast. TITLE
 * is static, so every instance of the class shares it, and it is rebuilt each time initData runs.
 */
package com.peldevel.liveapplication.MainFragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.SearchActivity;
import com.peldevel.liveapplication.Activity.SettingMeiyanActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.fragment.firstNewFragment;
import com.peldevel.liveapplication.fragment.secondFragment;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FirstFragment extends MyFragment {
    Unbinder unbinder;
    /**
     * Tab titles in page order. The navigator adapter reads its size and entries, so initData must
     * fill it before setViewPageAdapter runs.
     */
    static List<String> TITLE;
    private FragmentPagerAdapter adapter;
    NetworkRequest mNetworkRequest;
    private CommonNavigator commonNavigator;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.zhiBo)
    ImageView zhiBo;
    @BindView(R.id.searchRela)
    RelativeLayout searchRela;
    /**
     * Built once per view in initData from nonet_dialog_layout and reused for every reply that
     * carries liveMode 3.
     */
    CustomBaseDialog mCustomBaseDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // Binding must come first: setViewPageAdapter and setListerner use pager and indicator,
        // which stay null until ButterKnife fills them. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mNetworkRequest = new NetworkRequest(getActivity());
        // initData must run before setViewPageAdapter, which reads the adapter, the
        // commonNavigator and the TITLE list that initData creates.
        initData();
        setViewPageAdapter();
        setListerner();
        return view;

    }
    private void initData(){
        mCustomBaseDialog = new CustomBaseDialog(getActivity(),R.layout.nonet_dialog_layout,new ScaleUtils().px2dp(getActivity(),240),WindowManager.LayoutParams.WRAP_CONTENT);
        TITLE = new ArrayList<>();
        TITLE.add(getString(R.string.textString_1));
        TITLE.add(getString(R.string.textString_2));
        // Fragment order must match TITLE order. Index 0 pairs textString_1 with firstNewFragment
        // and index 1 pairs textString_2 with secondFragment, and onPageSelected sends its events
        // by the same indices.
        List<Fragment> list = new ArrayList<>();
        firstNewFragment mFirstNewFragment = new firstNewFragment();
        secondFragment mSecondFragment = new secondFragment();
        list.add(mFirstNewFragment);
        list.add(mSecondFragment);
        // getChildFragmentManager nests the page fragments under this fragment rather than under
        // the activity.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(),TITLE,list);
        commonNavigator = new CommonNavigator(getActivity());
    }
    private void setViewPageAdapter(){
        pager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        // getCount and getTitleView read TITLE, so the strip shows one title per pager page in the
        // same order.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getActivity());

                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                // The listener below captures originText, so each title view restyles only its own
                // text.
                final TextView originText = (TextView) simplePagerTitleView.findViewById(R.id.text);
                originText.setText(TITLE.get(index));

                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is 18sp bold in numselectt, and onDeselected returns
                        // it to 15sp normal in numselectf, so the current page's title stands out.
                        originText.setTextSize(18.0f);
                        originText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        originText.setTextColor(ContextCompat.getColor(getActivity(),R.color.numselectt));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        originText.setTextSize(15.0f);
                        originText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        originText.setTextColor(ContextCompat.getColor(getActivity(),R.color.numselectf));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // index is the final parameter, so tapping the second title calls
                // pager.setCurrentItem(1). The page change then flows back to the strip through
                // ViewPagerHelper.
                simplePagerTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.indicatorColor));
                indicator.setRoundRadius(5);
                indicator.setLineWidth(50);
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 50 instead of the
                // title's width, with corners rounded by radius 5.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the indicator. Without it, the underline and
        // title styles would not follow swipes.
        ViewPagerHelper.bind(indicator, pager);
    }
    private void setListerner(){
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int currentIndex) {
                // Only pages 0 and 1 exist, so every selection sends one of the two event ids. Any
                // other index would send nothing.
                if (currentIndex == 0){
                    MobclickAgent.onEvent(getActivity(),"recommend_click");
                }else if (currentIndex == 1){
                    MobclickAgent.onEvent(getActivity(),"hot_click");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the two click listeners. Touching pager or indicator
        // after this would hit null.
        unbinder.unbind();
    }


    @OnClick({R.id.searchRela,R.id.zhiBo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchRela:
                MobclickAgent.onEvent(getActivity(),"serch_click");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.zhiBo:
                MobclickAgent.onEvent(getActivity(),"to_live_click");
                // On API 23 and up the live check runs only when getPermission returns false for
                // request code 124, otherwise only the analytics event is sent. Below API 23 it
                // always runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (!new GetPermission().getPermission(getActivity(), 124)){
                        preApplyStartLive();
                    }
                }else {
                    preApplyStartLive();
                }
                break;
        }
    }
    private void preApplyStartLive(){
        // A new presenter is made on each tap. onCreate and onStart run before attachView, and the
        // view is attached before the request is sent, so the TokenView is set when the presenter
        // reports back.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {
                // The reply arrives as a plain Object, so it is turned back into JSON text and
                // read with org.json. Numbers are parsed as doubles and rounded, so "0" and "0.0"
                // both give code 0, and "3.0" gives liveMode 3.
                String s =new Gson().toJson(result);
                // These defaults decide the outcome when fields are missing. If code is absent,
                // code stays -2 and the toast path runs. If code is read but data or liveMode is
                // absent, liveMode stays 0, so a code of 0 still opens SettingMeiyanActivity.
                int code = -2,liveMode = 0;
                String msg =null;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg =jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    liveMode = (int)Math.round(Double.parseDouble(jsonObject.get("liveMode").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A code of 0 with liveMode 3 shows the dialog, and a code of 0 with any other
                // liveMode opens SettingMeiyanActivity. Any nonzero code shows the server's msg as
                // a toast.
                if (code == 0){
                    if (liveMode == 3) {
                        mCustomBaseDialog.setTextViewData(R.id.title, "提示");
                        mCustomBaseDialog.setTextViewData(R.id.context, "实名后才能开播，请实名！");
                        // Both dialog buttons first call setCalcel. Only the sure button then
                        // calls mNetworkRequest.shiMingRenZheng.
                        mCustomBaseDialog.addViewOnclick(R.id.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCustomBaseDialog.setCalcel();
                                    mNetworkRequest.shiMingRenZheng();
                            }
                        });
                        mCustomBaseDialog.addViewOnclick(R.id.calcel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCustomBaseDialog.setCalcel();
                            }
                        });
                        mCustomBaseDialog.setShow(getActivity());
                    }else {
                        startActivity(new Intent(getActivity(), SettingMeiyanActivity.class));
                    }
                }else {
                    new ToastUtil(getActivity(),msg);
                }

            }

            @Override
            public void onError(String result) {
                // A failed request only shows a fixed toast. No activity is started and no dialog
                // appears.
                new ToastUtil(getActivity(),"网络请求失败!");
            }
        });
        // The request body is an empty map, so Gson sends the JSON text {} with a UTF-8 JSON media
        // type.
        Map<String, String> params = new ArrayMap<>();
        String json = new Gson().toJson(params);
        mTokenPresent.preApplyStartLive(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }
}
