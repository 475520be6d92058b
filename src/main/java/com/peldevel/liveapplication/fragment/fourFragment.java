/*
 * Shows a banner carousel fed by an advert request and a list of live rooms fetched page by page
 * through TokenPresent. Pull-to-refresh empties the shared data list, resets pageIndex to 1 and
 * bumps requestGeneration, so replies to earlier requests are dropped. Load-more asks for
 * pageIndex, which moves forward only after a successful page. Banner data and room-check results
 * arrive as Messages on MyHandler, which holds the fragment weakly. Views are bound in
 * onCreateView and nulled in onDestroyView, so reply callbacks null-check them before touching the
 * UI.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.CodeDialogActivity;
import com.peldevel.liveapplication.Activity.PayDialogActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.ThreeZhibo.ThreeZhiboActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getCheckLiveRoomBean;
import com.peldevel.liveapplication.GetDataBean.getMainRemenBean;
import com.peldevel.liveapplication.JavaBean.zhiBoRoomDataBean;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.MyLoadingAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.MyImageLoader;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class fourFragment extends MyFragment {

    private TokenPresent mTokenPresent;
    /**
     * Backs the adapter: each successful page is appended to it and refresh empties it. Click
     * positions index into it.
     */
    List<zhiBoRoomDataBean> data = new ArrayList<>();

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    /**
     * Next page to request. It is set to 1 on refresh and incremented only when a reply has code
     * 0, so a failed page is asked for again on the next load-more.
     */
    private int pageIndex;
    /**
     * Set to true when a page comes back empty, which makes onLoadMore stop instead of fetching.
     * Refresh and any non-empty page reset it.
     */
    private boolean isLoading;
    /**
     * Counts refreshes. A reply to a request sent before the latest refresh is dropped.
     */
    private int requestGeneration;


    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_four, container, false);
        // Binding has to come first, because the setup calls below and the banner and xrefreshview
        // lifecycle calls use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(this);

        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // Asks for banner data with mMyHandler; the handler's banner case hands the list to
        // initBannerView.
        mNetworkRequest.advertBanner(9,mMyHandler);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so coming back to the fragment reloads the list from page 1
        // through onRefresh below.
        xrefreshview.startRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null once unbind has run, so a start or stop at that point is skipped instead
        // of failing.
        if (banner != null){
            banner.startAutoPlay();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    /**
     * 初始化banner
     */
    public void initBannerView(List<getBannerBean.DataBean> mgetBannerList) {
        // The banner reply can arrive after onDestroyView has nulled the views; in that case
        // nothing is built.
        if (banner == null) {
            return;
        }
        // 加载样式
        banner.setBannerStyle(1);

        // 加载方法
        banner.setImageLoader(new MyImageLoader());

        List<String> listurl = new ArrayList<>();
        // Only the image URLs go to the banner. The bean list itself stays with the click
        // listener, so a click position maps back to its link.
        for (int i = 0; i < mgetBannerList.size(); i++) {
            listurl.add(mgetBannerList.get(i).getImageUrl());
        }

        // An empty reply leaves the banner's images unset rather than passing it an empty list.
        if (listurl.size() > 0) {
            banner.setImages(listurl);
        }

        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The analytics event records the clicked slide counted from 1, so the first slide
                // is sent as "1".
                MobclickAgent.onEvent(getActivity(),"live_ads_click",""+(position+1));
                if (!Empty.isEmpty(mgetBannerList.get(position).getUrl())){
                    // The target activity is looked up in ConMap.map_activity under the key that
                    // ConMap.getStringUrl derives from the link.
                    Intent mIntent = new Intent(getActivity(), ConMap.map_activity.get(ConMap.getStringUrl(mgetBannerList.get(position).getUrl())));
                    // A web link is passed whole as the url extra. Any other link is split into
                    // parameters, and each one is renamed through ConMap.map_param and passed as a
                    // String extra.
                    if (ConMap.isHttpHttps(mgetBannerList.get(position).getUrl())){
                        mIntent.putExtra("url",mgetBannerList.get(position).getUrl());
                    }else{
                        for (String key:ConMap.getStringParam(mgetBannerList.get(position).getUrl()).keySet()){
                            mIntent.putExtra(ConMap.map_param.get(key),(String) ConMap.getStringParam(mgetBannerList.get(position).getUrl()).get(key));
                        }
                    }

                    startActivity(mIntent);
                }
            }
        });
        //开始轮播
        banner.start();

    }

    /**
     * 处理自定义消息
     */
    public static class MyHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep a destroyed fragment alive. Messages that
         * arrive after it is collected are ignored.
         */
        WeakReference<fourFragment> mWeakReference;

        public MyHandler(fourFragment mfourFragment) {
            mWeakReference = new WeakReference<fourFragment>(mfourFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            fourFragment mfourFragment = mWeakReference.get();
            if (mfourFragment != null) {
                switch (msg.what) {
                    // 直播间校验结果
                    case 149:
                        // The result is parsed from the JSON string under "data". The room id
                        // travels separately under "roomId" and is forwarded to whichever screen
                        // opens.
                        getCheckLiveRoomBean mgetCheckLiveRoomBean = FastJsonTools.getBean(msg.getData().getString("data"), getCheckLiveRoomBean.class);
                        String roomId = msg.getData().getString("roomId");
                        // With needCheck 1, checkType 1 opens CodeDialogActivity and checkType 2
                        // opens PayDialogActivity, passing enterBanana as a string. needCheck 2
                        // opens LiveVideoActivity directly. Any other combination opens nothing.
                        if (mgetCheckLiveRoomBean.getData().getNeedCheck() == 1) {
                            if (mgetCheckLiveRoomBean.getData().getCheckType() == 1) {
                                Intent codeDialogActivity = new Intent(mfourFragment.getActivity(), CodeDialogActivity.class);
                                codeDialogActivity.putExtra("roomId", roomId);
                                mfourFragment.startActivity(codeDialogActivity);
                            } else if (mgetCheckLiveRoomBean.getData().getCheckType() == 2) {
                                Intent mIntent = new Intent(mfourFragment.getActivity(), PayDialogActivity.class);
                                mIntent.putExtra("roomId", roomId);
                                mIntent.putExtra("enterBanana", mgetCheckLiveRoomBean.getData().getEnterBanana() + "");
                                mfourFragment.startActivity(mIntent);
                            }
                        } else if (mgetCheckLiveRoomBean.getData().getNeedCheck() == 2) {
                            Intent intent = new Intent(mfourFragment.getActivity(), LiveVideoActivity.class);
                            intent.putExtra("roomId", roomId);
                            mfourFragment.startActivity(intent);
                        }
                        break;
                    // banner数据
                    case 89:
                        // msg.obj must already be a parsed getBannerBean here, unlike the room
                        // check, which arrives as a JSON string.
                        getBannerBean mgetBannerBean = (getBannerBean) msg.obj;
                        mfourFragment.initBannerView(mgetBannerBean.getData());
                        break;
                }
            }
        }
    }

    /**
     * 设置刷新与加载更多的监听
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request keeps the adapter in step with the now
                // empty list while page 1 loads.
                data.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                // Bumping the generation before initData makes the new request the only one whose
                // reply is accepted.
                requestGeneration++;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isLoading true means the last page was empty, so the footer is closed instead of
                // sending another fetch.
                if (!isLoading) {
                    addData();
                } else {
                    //禁用加载
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

        });
    }

    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object t) {

            // The reply object is turned back into JSON so that the code and the full page bean
            // can both be read from one string.
            String message = new Gson().toJson(t);
            int code = -2;
            try {
                JSONObject jsonObject = new JSONObject(message);
                // Numbers may come through as decimals, so the code is parsed as a double and
                // rounded: "0.0" becomes 0. If the JSON or its code field is missing, the
                // JSONException is caught and code stays -2, which takes the failure branch.
                code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));

            } catch (JSONException mE) {
                mE.printStackTrace();
            }
            if (code == 0) {
                getMainRemenBean mgetMainRemenBean = FastJsonTools.getBean(message, getMainRemenBean.class);

                // The empty-state prompt appears only when the first page is empty; an empty later
                // page just marks the end.
                if (pageIndex == 1 && mgetMainRemenBean.getData().size() <= 0) {
                    if (null != prompt && null != reminderImg && null != reminder) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != prompt) {
                        prompt.setVisibility(View.GONE);
                    }
                }
                if (mgetMainRemenBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                for (int i = 0; i < mgetMainRemenBean.getData().size(); i++) {
                    // Each reply item is copied into a new zhiBoRoomDataBean, which is the type
                    // the adapter displays.
                    mzhiBoRoomDataBean = new zhiBoRoomDataBean();
                    mzhiBoRoomDataBean.setAvatar(mgetMainRemenBean.getData().get(i).getAvatar());
                    mzhiBoRoomDataBean.setAvatarUrl(mgetMainRemenBean.getData().get(i).getAvatarUrl());
                    mzhiBoRoomDataBean.setSignature(mgetMainRemenBean.getData().get(i).getSignature());
                    mzhiBoRoomDataBean.setNickName(mgetMainRemenBean.getData().get(i).getNickName());
                    mzhiBoRoomDataBean.setPlayStream(mgetMainRemenBean.getData().get(i).getPlayStream());
                    mzhiBoRoomDataBean.setRoomId(mgetMainRemenBean.getData().get(i).getRoomId());
                    mzhiBoRoomDataBean.setUserId(mgetMainRemenBean.getData().get(i).getUserId());
                    mzhiBoRoomDataBean.setLiveStatus(mgetMainRemenBean.getData().get(i).getLiveStatus());
                    mzhiBoRoomDataBean.setIsHot(mgetMainRemenBean.getData().get(i).getIsHot());
                    mzhiBoRoomDataBean.setLiveTagUrl(mgetMainRemenBean.getData().get(i).getLiveTagUrl());
                    mzhiBoRoomDataBean.setRoomType(mgetMainRemenBean.getData().get(i).getRoomType());
                    mzhiBoRoomDataBean.setAnchorList(mgetMainRemenBean.getData().get(i).getAnchorList());

                    data.add(mzhiBoRoomDataBean);
                }
                if (mgetMainRemenBean.getData().size() > 0) {
                    // Only the new rows are announced. With 10 rows shown and 6 arriving, data
                    // grows to 16, and the range starts at 16 - 6 = 10 with a count of 6.
                    adapter.notifyItemRangeInserted(data.size() - mgetMainRemenBean.getData().size(), mgetMainRemenBean.getData().size());
                }
                pageIndex++;
            } else {
                if (pageIndex == 1 && null != prompt && null != reminderImg && null != reminder) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both animations are stopped after every reply, since this callback cannot tell
            // whether a refresh or a load-more finished.
            if (null != xrefreshview) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            booleanNet mbooleanNet = new booleanNet(getActivity());
            // On the first page, booleanNet decides whether the prompt says no network or no data.
            // On later pages the prompt is hidden so the rows already loaded stay visible.
            if (pageIndex == 1) {
                if (null != prompt && null != reminderImg && null != reminder) {
                    if (!mbooleanNet.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != prompt) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if (null != xrefreshview) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    private void initData(int pageIndex) {
        // A new presenter is made and started for each request, and the view is attached before
        // square sends the request.
        mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        // The generation is captured at send time. A reply reaches mTokenView only if no refresh
        // has happened since, so a late page from before a pull-to-refresh cannot land in the
        // cleared list. Load-more requests within one generation all pass.
        final int generation = requestGeneration;
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object t) {
                if (generation == requestGeneration) {
                    mTokenView.onSuccess(t);
                }
            }

            @Override
            public void onError(String msg) {
                if (generation == requestGeneration) {
                    mTokenView.onError(msg);
                }
            }
        });

        // The pageIndex parameter shadows the field. The body is JSON holding type 1 and the
        // requested page, for example page 3 on the third load.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("page", pageIndex);
        String content = new Gson().toJson(map);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), content);
        mTokenPresent.square(body);
    }

    MyLoadingAdapter adapter;

    /**
     * 初始化列表控件
     */
    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyLoadingAdapter(data, getActivity());
        adapter.setClickCallBack(position -> {
            // A room with liveStatus 4 only shows a toast.
            if (data.get(position).getLiveStatus() == 4) {
                new ToastUtil(getActivity(), "主播未开播，请看看其他主播");
            } else {
                // roomType 2 opens ThreeZhiboActivity directly. Other rooms go through
                // checkLiveRoom with mMyHandler, and the handler's room-check case decides which
                // screen opens.
                if (data.get(position).getRoomType() == 2) {
                    Intent mIntent = new Intent(getActivity(), ThreeZhiboActivity.class);
                    mIntent.putExtra("roomId", data.get(position).getRoomId());
                    startActivity(mIntent);
                } else {
                    mNetworkRequest.checkLiveRoom(mMyHandler, data.get(position).getRoomId());
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * A scratch reference reused by onSuccess. Each loop iteration assigns a fresh bean, so items
     * added earlier are not affected.
     */
    zhiBoRoomDataBean mzhiBoRoomDataBean;

    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * 添加数据
     */
    private void addData() {
        // Load-more does not bump requestGeneration, so its reply is kept unless a refresh starts
        // first.
        initData(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. Replies still in flight then find null and skip their UI
        // updates, and a second unbind would throw.
        unbinder.unbind();
    }
}
