/*
 * Shows a paged list of open requests that the user can grab, below an auto-playing advert banner.
 * onCreateView binds the views, sets up the refresh listener, the list adapter and the banner, and
 * asks for adverts, which MyHandler hands to setBannerData on message 89. Each resume starts a
 * refresh that reloads from page 1 through a TokenPresent, and mTokenView appends each returned
 * page to data and advances pageIndex. Tapping a row stores its avatar, price and request id and
 * calls robMeeting with the handler; on message 109 the handler opens RobWaitActivity with those
 * stored values.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Build;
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
import com.peldevel.liveapplication.Activity.RobWaitActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getRobBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.MyImageLoader;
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

public class RobChatFragment extends MyFragment {

    Unbinder unbinder;

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView; // 列表

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview; // 下拉、上啦

    NetworkRequest mNetworkRequest;

    MyHandler mMyHandler;

    BaseRecyclerAdapter mBaseRecyclerAdapter;

    /**
     * Backing list shared with the adapter: onRefresh clears it and mTokenView appends to it, and
     * each change is followed by an adapter notification.
     */
    List<getRobBean.DataBean> data = new ArrayList<>();

    /**
     * Next page to request. onRefresh sets it to 1 and each successful response adds one, so after
     * pages 1 and 2 have loaded it holds 3. The value 1 also marks the first page when deciding
     * whether to show the empty prompt.
     */
    private int pageIndex;
    /**
     * Set true when a successful response holds no items, so onLoadMore closes the footer instead
     * of requesting again. A refresh or any non-empty page sets it back to false.
     */
    private boolean isLoading; // 是否已加载完全部数据

    /**
     * Holds the copy being built in mTokenView. Each item gets a fresh instance, so rows in data
     * never share an object.
     */
    getRobBean.DataBean mGetRobBean;

    /**
     * Avatar, price and request id of the last tapped row, kept so the handler can pass them to
     * RobWaitActivity when it handles message 109.
     */
    String headImgString,PriceString, AskId;

    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;

    @BindView(R.id.banner)
    Banner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rob_chat, container, false);
        // Binding must come first, because every setup call below uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(this);

        // initRecyclerView creates mBaseRecyclerAdapter. It can safely run after the listener is
        // set, because the listener only reads the adapter when it fires.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        setBanner();
        // Passes 3 and the handler. The result reaches setBannerData through message 89 in
        // MyHandler.
        mNetworkRequest.advertBanner(3, mMyHandler);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null once the views are unbound, hence the checks here and in onStop.
        if (banner != null)
            banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null)
            banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, including the first, so returning from another screen reloads
        // the list from page 1.
        xrefreshview.startRefresh();
    }

    /**
     * Sets style, image loader, animation, a 3000 ms auto-play delay and indicator position. The
     * images themselves are supplied later, in setBannerData.
     */
    public void setBanner() {
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true); // 自动轮播
        banner.setDelayTime(3000); // 间时间
        banner.setIndicatorGravity(6);
    }

    /**
     * Image URLs are collected in the order of getData, so banner position i matches getData index
     * i, which the click listener relies on. With an empty list setImages is skipped but start
     * still runs.
     */
    public void setBannerData(final List<getBannerBean.DataBean> getData) {
        if (banner == null) {
            return;
        }
        List<String> url = new ArrayList<>();
        for (int i = 0; i < getData.size(); i++) {
            url.add(getData.get(i).getImageUrl());
        }
        if (url.size() > 0) {
            banner.setImages(url);
        }

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Adverts with an empty link do nothing on click. For the others, the target
                // activity is looked up in ConMap.map_activity under the key that
                // ConMap.getStringUrl derives from the link.
                if (!Empty.isEmpty(getData.get(position).getUrl())) {
                    Intent intent = new Intent(getActivity(), ConMap.map_activity.get(ConMap.getStringUrl(getData.get(position).getUrl())));

                    // Web links pass the whole link as the extra url. Any other link has each
                    // parsed parameter copied as a string extra, under the name that
                    // ConMap.map_param gives its key.
                    if (ConMap.isHttpHttps(getData.get(position).getUrl())) {
                        intent.putExtra("url", getData.get(position).getUrl());
                    } else {

                        for (String key : ConMap.getStringParam(getData.get(position).getUrl()).keySet()) {
                            intent.putExtra(ConMap.map_param.get(key), (String) ConMap.getStringParam(getData.get(position).getUrl()).get(key)); // key为键，value为值
                        }
                    }
                    startActivity(intent);
                }
            }
        });
        banner.start();
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Clears the list and notifies before requesting page 1, so old rows disappear at
                // once and new rows are inserted from position 0.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After a page has come back empty, further load-more gestures only close the
                // footer.
                if (!isLoading) {
                    // Requests pageIndex, the page after the last one loaded. The index only
                    // advances on success, so a failed page is requested again on the next
                    // gesture.
                    initData(pageIndex);
                } else {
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

    private void initRecyclerView() {
        MyLinearLayoutManager MyLinearLayoutManager = new MyLinearLayoutManager(getActivity(), 2);
        xRecyclerView.setLayoutManager(MyLinearLayoutManager);
        // Rows are filled from data by position rather than from the item argument. The list
        // handed to the adapter is this same data list.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.rob_chat_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {

                holder.setRoundImageViewURI(R.id.headImg, data.get(position).getAvatarUrl());
                holder.setLoaclImgURI(R.id.anotherImg, R.mipmap.robimg);
                holder.setText(R.id.priceText, data.get(position).getPrice() + "香蕉币/分钟");
                holder.setText(R.id.typeText, "等撩中");
                holder.setLoaclImgURI(R.id.waitGifImg, R.drawable.waitgif);
            }

            @Override
            public void convertOnclick(final BaseRecyclerHolder holder, Object item, final int position) {
                holder.RelativeLayoutViewOnClick(R.id.robItemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断android6.0版本
                        boolean getpermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && new GetPermission().getPermission(getActivity(), 124);
                        if (!getpermission) {
                            MobclickAgent.onEvent(getActivity(), "grab_video_click");
                            // Stored before the request, because the handler reads these fields
                            // when it opens RobWaitActivity.
                            headImgString = data.get(position).getAvatarUrl();
                            PriceString = data.get(position).getPrice();
                            AskId = data.get(position).getAskId();
                            mNetworkRequest.robMeeting(data.get(position).getAskId(), mMyHandler);
                        }
                    }
                });
            }
        };
        xRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        // With auto refresh off, the first load comes from the startRefresh call in onResume.
        xrefreshview.setAutoRefresh(false); //自动刷新
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * The parameter is a page number, not a size. A new TokenPresent is created, started and
     * attached to mTokenView for each request. The body {"page": n} is then posted as UTF-8 JSON,
     * and the result arrives in mTokenView.
     */
    private void initData(final int pageSize) {
        TokenPresent TokenPresent = new TokenPresent(getActivity());
        TokenPresent.onCreate();
        TokenPresent.onStart();
        TokenPresent.attachView(mTokenView);
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("page", pageSize);
        String json = new Gson().toJson(arrayMap);
        TokenPresent.askForMeetingList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object object) {
            // The response object is turned back into JSON with Gson and then read. The code is
            // parsed as a double and rounded, so "0.0" gives 0. It defaults to -2, so a missing
            // code falls into the failure branch.
            String json = new Gson().toJson(object);
            int code = -2;
            try {
                code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (code == 0) {
                getRobBean DataBean = FastJsonTools.getBean(json, getRobBean.class);

                // The no-data prompt appears only when the first page is empty; any non-empty
                // page, or any later page, hides it.
                if (pageIndex == 1 && DataBean.getData().size() <= 0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prompt != null){
                        prompt.setVisibility(View.GONE);
                    }
                }

                if (DataBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Copies six fields of each returned item into a new bean and appends it to the
                // end of data.
                for (int i = 0; i < DataBean.getData().size(); i++) {
                    mGetRobBean = new getRobBean.DataBean();
                    mGetRobBean.setUserId(DataBean.getData().get(i).getUserId());
                    mGetRobBean.setAvatarUrl(DataBean.getData().get(i).getAvatarUrl());
                    mGetRobBean.setAnchorAvatarUrl(DataBean.getData().get(i).getAnchorAvatarUrl());
                    mGetRobBean.setAnchorUserId(DataBean.getData().get(i).getAnchorUserId());
                    mGetRobBean.setPrice(DataBean.getData().get(i).getPrice());
                    mGetRobBean.setAskId(DataBean.getData().get(i).getAskId());
                    data.add(mGetRobBean);
                }
                if (DataBean.getData().size() > 0) {
                    // Notifies only the appended range. For example, with 20 rows before and 10
                    // new, data.size() is 30, so the insert starts at 20 and covers 10 items.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - DataBean.getData().size(), DataBean.getData().size());
                }
                // Advances even when the page was empty, so the next request moves on to the
                // following page.
                pageIndex++;
            } else {
                // A non-zero code shows the prompt only on the first page; later pages keep the
                // rows already shown.
                if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }

            // Both spinners are stopped whichever gesture started the request. The null check
            // covers responses that arrive after onDestroyView.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String error) {

            // On the first page, the prompt uses booleanNet.isNet to tell no network apart from no
            // data. On later pages the prompt is hidden.
            booleanNet booleanNet = new booleanNet(getActivity());
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!booleanNet.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            } else {
                if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
            }

            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep the fragment
     * alive. Messages that arrive after the fragment is collected are ignored.
     */
    public static class MyHandler extends Handler {

        WeakReference<RobChatFragment> mWeakReference;

        public MyHandler(RobChatFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RobChatFragment robChatFragment = mWeakReference.get();
            if (robChatFragment != null) {
                switch (msg.what) {
                    case 89:
                        robChatFragment.setBannerData(((getBannerBean) msg.obj).getData());
                        break;
                    case 109:
                        // Skips the launch when the fragment has no activity, since the Intent
                        // needs one as its context.
                        if (robChatFragment.getActivity() == null) break;
                        Intent mIntent = new Intent(robChatFragment.getActivity(), RobWaitActivity.class);
                        mIntent.putExtra("head", robChatFragment.headImgString);
                        mIntent.putExtra("price", robChatFragment.PriceString);
                        mIntent.putExtra("AskId", robChatFragment.AskId);
                        robChatFragment.startActivity(mIntent);
                        break;
                }
            }
        }
    }
}
