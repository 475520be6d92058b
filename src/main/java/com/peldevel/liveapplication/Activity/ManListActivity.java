/*
 * Shows a paged list of users fetched from a server, with an advert banner above it. onCreate
 * binds the views, registers the XRefreshView listener, builds an adapter over the shared data
 * list and requests banner data, which comes back through MyHandler as message 89 and is passed to
 * initBannerView. List pages are requested by initData through a TokenPresent, and mTokenView's
 * callbacks append rows, advance pageIndex, set isLoading when a page comes back empty and show or
 * hide the prompt overlay. Pull-to-refresh clears the list and restarts at page 1, and load-more
 * asks for the current pageIndex. Tapping a row opens a profile screen, and tapping its chat icon
 * opens a one-to-one chat.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneItemBean;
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
import com.peldevel.liveapplication.utils.MyNoImageLoader;
import com.peldevel.liveapplication.utils.booleanNet;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ManListActivity extends BaseActivity {
/**
 * Issues the banner request; its result is delivered to mMyHandler rather than returned.
 */
NetworkRequest mNetworkRequest;
MyHandler mMyHandler;
    /**
     * Despite its name, true means the last page came back with no rows; onLoadMore then stops the
     * footer instead of requesting, and only onRefresh sets it back to false.
     */
    private boolean isLoading;//判断是否启用recyclerview的上拉加载功能
    /**
     * Page to request next. It starts at 0, is set to 1 by onRefresh and is incremented after each
     * response with code 0, even an empty one. For example, refresh requests page 1, a reply with
     * 10 rows leaves 10 items and pageIndex 2, and the next load-more requests page 2.
     */
    private int pageIndex;
    /**
     * Scratch reference for the row being copied in onSuccess; each loop pass assigns a new
     * instance, so every list entry is a distinct object.
     */
    getOnetoOneItemBean.DataBean mgetOnetoOneItemBean;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.prompt)
    RelativeLayout prompt;

    @BindView(R.id.reminderImg)
    ImageView reminderImg;

    @BindView(R.id.reminder)
    TextView reminder;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.title)
    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_list);
        ButterKnife.bind(this);
        mNetworkRequest=new NetworkRequest(this);
        mMyHandler=new MyHandler(this);
        // The listener is registered before mBaseRecyclerAdapter exists; onRefresh uses the
        // adapter, so initRecyclerView must have run before any refresh fires.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // onCreate never calls initData itself; the first page depends on the refresh listener
        // firing, which setAutoRefresh(true) asks for.
        mNetworkRequest.advertBanner(6,mMyHandler);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The null check guards against the binding being absent; auto-play is tied to onStart and
        // onStop so the banner only cycles while the screen is visible.
        if(banner!=null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            //结束轮播
            banner.stopAutoPlay();
        }
    }
    /**
     * 设置Banner轮播图
     */
    public void initBannerView(List<getBannerBean.DataBean> mgetBannerList){
        // Called from MyHandler with the banner data. The URL list is built in the same order as
        // mgetBannerList, so a click position indexes both lists alike.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new MyNoImageLoader());
        final List<String> list = new ArrayList<>();
        for(int a = 0;a < mgetBannerList.size();a ++){
            list.add(mgetBannerList.get(a).getImageUrl());
        }
        // With an empty list setImages is skipped, but the banner is still configured and started
        // below.
        if(list.size()>0) {
            banner.setImages(list);
        }
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An empty link makes the click do nothing. Otherwise ConMap.getStringUrl picks
                // the key into map_activity that chooses the target activity. An http or https
                // link is passed whole as the "url" extra; any other link has each of its
                // parameters put as an extra, with the name taken from map_param.
                if(!Empty.isEmpty(mgetBannerList.get(position).getUrl())) {
                    Intent mIntent = new Intent(ManListActivity.this, ConMap.map_activity.get(ConMap.getStringUrl(mgetBannerList.get(position).getUrl())));
                    if (ConMap.isHttpHttps(mgetBannerList.get(position).getUrl())) {
                        mIntent.putExtra("url", mgetBannerList.get(position).getUrl());
                    } else {
                        for (String a : ConMap.getStringParam(mgetBannerList.get(position).getUrl()).keySet()) {
                            mIntent.putExtra(ConMap.map_param.get(a), (String) ConMap.getStringParam(mgetBannerList.get(position).getUrl()).get(a));
                        }
                    }
                    startActivity(mIntent);
                }
            }
        });
        banner.start();
    }
    /**
     * 设置下拉刷新
     */
    private void setRecyclerViewRefreshLayout() {
        // Load-more is enabled here, and with auto load-more on, reaching the bottom of the list
        // triggers onLoadMore without a pull.
        xrefreshview.setPullLoadEnable(true);
        //设置是否可以下拉刷新
        xrefreshview.setPullRefreshEnable(true);
        //设置是否自动加载更多(在滑动到底部时)
        xrefreshview.setAutoLoadMore(true);
        //设置自动刷新
        xrefreshview.setAutoRefresh(true);
        // The gif header and footer replace XRefreshView's default refresh and load-more
        // indicators.
        CustomGifHeader mCustomGifHeader=new CustomGifHeader(this);
        xrefreshview.setCustomHeaderView(mCustomGifHeader);
        CustomGifFooter mCustomGifFooter=new CustomGifFooter(this);
        xrefreshview.setCustomFooterView(mCustomGifFooter);
        //检测左右滑动
        xrefreshview.setMoveForHorizontal(true);
    }
    private void setRecyclerViewClick() {
        //XRefreshView的监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            //下拉刷新
            @Override
            public void onRefresh() {
                // Old rows are cleared and the adapter notified before the request, so they
                // disappear at once. Resetting pageIndex and isLoading makes load-more work again
                // after a list that had run out.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex=1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(boolean isSilence) {
            }

            //上拉加载

            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests pageIndex as it stands, because onSuccess already advanced it past the
                // last page received.
                if (!isLoading) {
                    //在这里进行网络请求
                    initData(pageIndex);
                } else {
                    //停止加载
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
                //该方法可以判断头部移动相对距离
            }

            @Override
            public void onRelease(float direction) {
            }

        });

    }

    /**
     * Shared by the adapter, which reads it by position in convert, by onSuccess, which appends to
     * it, and by onRefresh, which clears it; each change is followed by a matching notify call.
     */
    List<getOnetoOneItemBean.DataBean> data=new ArrayList<>();
    /**
     * 数据请求
     */
    private void initData(int i){
        // A new TokenPresent is made and started for every request, with mTokenView attached, so
        // each result arrives in mTokenView's onSuccess or onError.
        TokenPresent present
                = new TokenPresent(this);
        present.onCreate();
        present.onStart();
        present.attachView(mTokenView);
        // Gson turns these three keys into a JSON object, so page 2 gives a body holding "page":2
        // next to the fixed type and sex values.
        Map<String,Object> map=new ArrayMap<>();
        map.put("type","ONLINEMALEUSER");
        map.put("page",i);
        map.put("sex","1");
        String s=new Gson().toJson(map);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        present.oneToOneList(requestBody);
    }
    /**
     * recyclerView设置
     */
    private void initRecyclerView() {
        // The list is vertical and uses the project's own linear layout manager.
        MyLinearLayoutManager interdata_mLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(interdata_mLinearLayoutManager);
        //加载设配器对象
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this,data, R.layout.onetoone_newitem_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object o, int position, boolean s) {
                // The avatar is loaded from its URL together with an 8dp value converted to pixels
                // for this screen.
                holder.setAllImageURI(R.id.urlImg,data.get(position).getAvatarUrl(),
                        UIUtil.dip2px(ManListActivity.this,8));
                holder.setText(R.id.nameText,data.get(position).getNickName());
                holder.setImageResource(R.id.startOnetooneImg,R.mipmap.newchatimg);
                // Only "1" shows the certification badge; any other value hides it, so a recycled
                // row never keeps an old badge.
                if(data.get(position).getIsCertification().equals("1")){
                    holder.setImageviewVisibility(R.id.isCerImg,View.VISIBLE);
                }else{
                    holder.setImageviewVisibility(R.id.isCerImg,View.GONE);
                }
                // Builds one line from three fields. Age "25", a job replaced by 未知 in onSuccess
                // and height "175" give "25岁 | 未知 | 175".
                holder.setText(R.id.messageText,data.get(position).getAge()+"岁"+" | "+data.get(position).getJob()
                        +" | "+data
                        .get(position).getHeight());
                holder.setText(R.id.subText,data.get(position).getSignature());
                // The location text is hidden on every row of this list.
                holder.setTextviewVision(R.id.locationText,View.GONE);
                // Status "1", "2" and "0" each set their own label and background. Any other value
                // leaves isLineText untouched, so a recycled holder keeps what it showed before.
                if(data.get(position).getOnlineStatus().equals("1")){
                    holder.setText(R.id.isLineText,"在 线");
                    holder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newonline);
                }else if(data.get(position).getOnlineStatus().equals("2")){
                    holder.setText(R.id.isLineText,"忙线中");
                    holder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newmangline);
                }
                else if(data.get(position).getOnlineStatus().equals("0")){
                    holder.setText(R.id.isLineText,"可 聊");
                    holder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newoverlin);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object o, final int position) {
                holder.ImageViewOnClick(R.id.startOnetooneImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a one-to-one conversation keyed by the row's userId, named with
                        // its nickname, and hands it to ChatActivity as the "chatInfo" extra.
                        ChatInfo chatInfo = new ChatInfo();
                        //单聊
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(data.get(position).getUserId());
                        chatInfo.setChatName(data.get(position).getNickName());
                        Intent mIntent=new Intent(ManListActivity.this, ChatActivity.class);
                        mIntent.putExtra("chatInfo",chatInfo);
                        startActivity(mIntent);

                    }
                });

           // A tap anywhere on the row opens ScrollingActivity with only the row's userId as the
           // "userId" extra.
           holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent mIntent=new Intent(ManListActivity.this, ScrollingActivity.class);
                   mIntent.putExtra("userId",data.get(position).getUserId());
                   startActivity(mIntent);
               }
           });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }
    /**
     * 数据监听
     */
    TokenView mTokenView=new TokenView() {
        // Parses the reply's code, appends rows on success, then stops both refresh indicators
        // whatever happened.
        @Override
        public void onSuccess(Object object) {
            // Starts at -2, so a reply without a code, which makes json.get throw JSONException,
            // falls into the non-zero branch.
            int code=-2;
            // The reply object is re-serialized with Gson, and a numeric code can come back in
            // decimal form such as 0.0; parsing it as a double and rounding turns that into the
            // integer 0.
            String s=new Gson().toJson(object);
            try {
                JSONObject json = new JSONObject(s);
                Object ocode = json.get("code");
                String result = ocode.toString();
                int shuzhi=(int) Math.round(Double.parseDouble(result));
                code=shuzhi;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(code == 0) {
                getOnetoOneItemBean mgetOnetoOneItemBeans= FastJsonTools
                        .getBean(s,getOnetoOneItemBean.class);
                // An empty first page shows the no-data prompt; any page with rows, or any later
                // page, hides it.
                if(pageIndex==1&&mgetOnetoOneItemBeans.getData().size()<=0){
                    if(prompt!=null&&reminderImg!=null&&reminder!=null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(prompt!=null) {
                        prompt.setVisibility(View.GONE);
                    }
                }
                // An empty page, on any page number, sets isLoading, which makes later load-more
                // calls stop instead of requesting.
                if(mgetOnetoOneItemBeans.getData().size()==0){
                    isLoading = true;
                }else{
                    isLoading = false;
                }
                // Each row is copied field by field. Empty age, city, distance, height and job
                // become 未知, and every other field is copied as is.
                for(int a=0;a<mgetOnetoOneItemBeans.getData().size();a++){
                    mgetOnetoOneItemBean=new getOnetoOneItemBean.DataBean();
                    mgetOnetoOneItemBean.setAge(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(a).getAge())? "未知" : mgetOnetoOneItemBeans.getData().get(a).getAge());
                    mgetOnetoOneItemBean.setAvatarUrl(mgetOnetoOneItemBeans.getData().get(a).getAvatarUrl());
                    mgetOnetoOneItemBean.setCity(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(a).getCity())? "未知" : mgetOnetoOneItemBeans.getData().get(a).getCity());
                    mgetOnetoOneItemBean.setConnectRate(mgetOnetoOneItemBeans.getData().get(a).getConnectRate());
                    mgetOnetoOneItemBean.setDistance(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(a).getDistance())?"未知":mgetOnetoOneItemBeans.getData().get(a).getDistance());
                    mgetOnetoOneItemBean.setHeight(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(a).getHeight())?"未知":mgetOnetoOneItemBeans.getData().get(a).getHeight());
                    mgetOnetoOneItemBean.setIsCertification(mgetOnetoOneItemBeans.getData().get(a).getIsCertification());
                    mgetOnetoOneItemBean.setJob(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(a).getJob())?"未知":mgetOnetoOneItemBeans.getData().get(a).getJob());
                    mgetOnetoOneItemBean.setNickName(mgetOnetoOneItemBeans.getData().get(a).getNickName());
                    mgetOnetoOneItemBean.setOnlineStatus(mgetOnetoOneItemBeans.getData().get(a).getOnlineStatus());
                    mgetOnetoOneItemBean.setPrice(mgetOnetoOneItemBeans.getData().get(a).getPrice());
                    mgetOnetoOneItemBean.setSignature(mgetOnetoOneItemBeans.getData().get(a).getSignature());
                    mgetOnetoOneItemBean.setUserId(mgetOnetoOneItemBeans.getData().get(a).getUserId());
                    mgetOnetoOneItemBean.setIsAttention(mgetOnetoOneItemBeans.getData().get(a).getIsAttention());
                    mgetOnetoOneItemBean.setHasSayHello(mgetOnetoOneItemBeans.getData().get(a).getHasSayHello());
                    mgetOnetoOneItemBean.setIsBanner(mgetOnetoOneItemBeans.getData().get(a).getIsBanner());
                    data.add(mgetOnetoOneItemBean);
                }
                if(mgetOnetoOneItemBeans.getData().size()>0) {
                    // The start index is the old size. If data held 10 items and 5 arrive, the
                    // size is 15, so 5 items are inserted from index 10.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size()-mgetOnetoOneItemBeans.getData().size(),mgetOnetoOneItemBeans.getData().size());
                }
                // Advanced even for an empty page, so a load-more after refresh asks for the
                // following page number.
                pageIndex++;
            }else{
                // A non-zero code shows the no-data prompt only on the first page, so rows
                // already loaded stay visible.
                if(pageIndex==1&&prompt!=null&&reminderImg!=null&&reminder!=null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both indicators are stopped whichever action started the request; the null check
            // covers the view not being bound.
            if(xrefreshview!=null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }

        }

        // On failure pageIndex is not advanced, so the next load-more asks for the same page
        // again.
        @Override
        public void onError(String s) {
            booleanNet mbooleanNet=new booleanNet(ManListActivity.this);
            // Only the first page shows the prompt, with a no-network image when booleanNet
            // reports no connection and a no-data image otherwise; on later pages the prompt is
            // hidden and loaded rows stay visible.
            if(pageIndex==1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!mbooleanNet.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            }else{
                if(prompt!=null) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if(xrefreshview!=null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * The back image closes this screen.
     */
    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }
    /**
     * A static nested handler holding only a weak reference, so pending messages do not keep the
     * activity reachable after it finishes.
     */
    public static class MyHandler extends Handler {
        //对Activity的弱引用
        WeakReference<ManListActivity> mWeakReference;

        public MyHandler(ManListActivity activity) {
            //初始化弱引用实例
            mWeakReference = new WeakReference<ManListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            //获取弱引用实例指向的Activity实例
            final ManListActivity mActivity = mWeakReference.get();
            // If the activity has been collected, the message is dropped.
            if(mActivity!=null){
                switch (msg.what){
                    // A message with what 89 carries a getBannerBean in obj, whose list is passed
                    // to initBannerView.
                    case 89:
                        getBannerBean mgetBannerBean= (getBannerBean) msg.obj;
                        mActivity.initBannerView(mgetBannerBean.getData());
                        break;
                }
            }

        }


    }
}
