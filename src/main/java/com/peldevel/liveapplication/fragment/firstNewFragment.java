/*
 * Shows a pull-to-refresh list built from one JSON request: a header row of recommended rooms,
 * body rows that each show a banner, and a footer row of hot rooms. onCreateView binds the views,
 * sends the request through setData and sets up the refresh control; each swipe sends the request
 * again. When the reply's code is 0 it is parsed into getNewIndexBean, and initRecyc builds a new
 * layout manager and adapter. Any other reply or an error shows a no-data or no-network prompt
 * over the list. Tapping a room in either nested list opens LiveVideoActivity with that room's
 * roomId.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getNewIndexBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.NewHeaderFooterAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.MyImageLoader;
import com.peldevel.liveapplication.utils.booleanNet;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class firstNewFragment extends LazyBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView            xRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout      refreshLayout;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;

    /**
     * Last parsed response. onError empties its three lists in place before the adapter is
     * notified.
     */
    getNewIndexBean mgetNewIndexBean;
    BaseRecyclerAdapter mTopBaseRecyclerAdapter;
    BaseRecyclerAdapter mBottomBaseRecyclerAdapter;

    NewHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Holds only the banner from the most recently bound body row, so onStart and onStop reach
     * that one alone.
     */
    Banner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        setData();
        setRecyclerViewRefreshLayout();
        return view;
    }

    private void setRecyclerViewRefreshLayout() {
        // The spinner cycles through these four colors; the swipe calls onRefresh, which repeats
        // setData.
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 新建适配器头部适配器 和尾部适配器
     */
    private void initRecyc(getNewIndexBean mgetNewIndexBean) {
        // The reply can arrive after the fragment has left its activity, and the adapter and
        // inflater below need one.
        if (getActivity() == null) {
            return;
        }
        // Every successful load builds a fresh layout manager and adapter, replacing the old ones
        // rather than updating them.
        MyLinearLayoutManager layoutmanager = new MyLinearLayoutManager(getActivity(), 1);
        // ButterKnife nulls this field on unbind, so a reply arriving after onDestroyView skips
        // the view.
        if (null != xRecyclerView){
            xRecyclerView.setLayoutManager(layoutmanager);
        }
        mHeaderFooterAdapter = new NewHeaderFooterAdapter(mgetNewIndexBean,getActivity(),R.layout.new_index_banner_layout) {
            @Override
            public void convert(MyHolder holder, boolean isheader, boolean isFooter, int position) {
                // Header and footer rows bind the recommend and hot lists; every other position is
                // a body row.
                if (isheader || isFooter){
                    if (isheader){
                        initHeaderView(holder,mgetNewIndexBean.getData().getRecommend());
                    }else if(isFooter) {
                        initFooterView(holder,mgetNewIndexBean.getData().getHot());
                    }
                }else {
                    // With a header present, body positions are shifted by one, so adapter
                    // position 1 becomes banner index 0.
                    if (haveHeaderView()){
                        position --;
                    }
                    initView(holder, position,mgetNewIndexBean.getData().getBanner());
                }
            }

        };
        // Header and footer inflate the same layout, so each one carries its own nested
        // mRecyclerView.
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.new_index_header_footer_layout, null));
        mHeaderFooterAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.new_index_header_footer_layout, null));
        if (null != xRecyclerView){
            xRecyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * item的内容布局
     * @param holder
     */
    private void initView(NewHeaderFooterAdapter.MyHolder holder, int position, List<getNewIndexBean.DataBean.BannerBean> bannerBeanList) {
        // Each body row configures and starts its own banner and overwrites the banner field.
        banner = (Banner) holder.itemView.findViewById(R.id.banner);
        // Outline clipping only exists from Lollipop on, so older devices keep square corners
        // instead of the 16 px rounded rect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, 16);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new MyImageLoader());
        List<String> bannerList = new ArrayList<>();
        // One image URL is taken per banner entry. If the list is empty, setImages is skipped but
        // the banner still starts.
        for (int i=0;i<bannerBeanList.size();i++){
            bannerList.add(bannerBeanList.get(i).getImageUrl());
        }
        if (bannerList.size()>0){
            banner.setImages(bannerList);
        }
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // While autoplay runs, the image changes every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });



    }

    /**
     * header的内容适配器
     * @param holder
     * @param list
     */
    private void initHeaderView(NewHeaderFooterAdapter.MyHolder holder, List<getNewIndexBean.DataBean.RecommendBean> list) {
        // setLinear turns off scrolling, pull refresh and load-more in the nested list, leaving
        // the outer SwipeRefreshLayout as the only refresh control.
        XRecyclerView mRecyclerView = (XRecyclerView) holder.itemView.findViewById(R.id.mRecyclerView);
        setLinear(mRecyclerView);
        // Every bind of the header builds a new adapter and replaces mTopBaseRecyclerAdapter.
        mTopBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), list, R.layout.gril_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScroll) {
                holder.setImageURI(R.id.img,list.get(position).getAvatarUrl());
                holder.setText(R.id.nickNameTv,list.get(position).getNickName());
                // Statuses 1, 2 and 3 pick the zhibotag, pktag and siliaotag images; any other
                // value sets no image.
                if (list.get(position).getLiveStatus() == 1){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.zhibotag);
                }else if (list.get(position).getLiveStatus() == 2){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.pktag);
                }else if (list.get(position).getLiveStatus() == 3){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.siliaotag);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // A tap passes this row's roomId to LiveVideoActivity as the "roomId" extra.
                holder.LinearLayoutViewOnClick(R.id.roomRela).setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                    intent.putExtra("roomId",list.get(position).getRoomId());
                    startActivity(intent);
                });
            }
        };
        mRecyclerView.setAdapter(mTopBaseRecyclerAdapter);

    }

    /**
     * footer的内容适配器
     * @param holder
     * @param list
     */
    private void initFooterView(NewHeaderFooterAdapter.MyHolder holder,List<getNewIndexBean.DataBean.HotBean> list) {
        XRecyclerView mRecyclerView = (XRecyclerView) holder.itemView.findViewById(R.id.mRecyclerView);
        setLinear(mRecyclerView);
        // Same pattern as the header, but fed from the hot list and without a nickname.
        mBottomBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), list, R.layout.gril_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScroll) {
                holder.setImageURI(R.id.img,list.get(position).getAvatarUrl());
                if (list.get(position).getLiveStatus() == 1){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.zhibotag);
                }else if (list.get(position).getLiveStatus() == 2){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.pktag);
                }else if (list.get(position).getLiveStatus() == 3){
                    holder.setImageResource(R.id.liveStatus,R.mipmap.siliaotag);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.LinearLayoutViewOnClick(R.id.roomRela).setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(),LiveVideoActivity.class);
                    intent.putExtra("roomId",list.get(position).getRoomId());
                    startActivity(intent);
                });

            }
        };
        mRecyclerView.setAdapter(mBottomBaseRecyclerAdapter);

    }


    private void setData() {

        // Each call, whether the first load or a refresh, creates a new presenter. The callback is
        // attached before indexNew sends the request.
        TokenPresent mTokenPresent=new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object msg) {
                // The reply is serialized back to JSON so its code can be read. The code may
                // arrive as a double, so it is parsed and rounded ("0.0" becomes 0). A missing
                // code throws JSONException, leaving -2 and taking the failure branch.
                String        str=new Gson().toJson(msg);
                int code=-2;
                try {
                    JSONObject        jsonObject=new JSONObject(str);
                    Object mCode= jsonObject.get("code");
                    code=(int)Math.round(Double.parseDouble(mCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0) {
                    // On success the prompt is hidden and the list is rebuilt from the parsed
                    // bean.
                    if (null != prompt){
                        prompt.setVisibility(View.GONE);
                    }
                    mgetNewIndexBean = FastJsonTools.getBean(str, getNewIndexBean.class);
                    initRecyc(mgetNewIndexBean);
                }else {
                    // A non-zero code refreshes whatever adapter already exists and shows the
                    // nodata prompt; the null checks cover views destroyed before the reply.
                    if (null != mHeaderFooterAdapter ){
                        mHeaderFooterAdapter.notifyDataSetChanged();
                    }
                    if (null != prompt && null != reminderImg && null != reminder){
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                }
                // Both outcomes stop the presenter and clear the refresh spinner.
                mTokenPresent.onStop();
                if (null != refreshLayout){
                    refreshLayout.setRefreshing(false);
                }


            }

            @Override
            public void onError(String str) {
                mTokenPresent.onStop();
                booleanNet mbooleanNet = new booleanNet(getActivity());
                if (null != prompt && null != reminderImg && null != reminder){
                    // booleanNet picks the prompt: with no connection it shows nonet and noNet,
                    // otherwise nodata and noData.
                    if (!mbooleanNet.isNet()){
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
                if (null != refreshLayout){
                    refreshLayout.setRefreshing(false);
                }

                // The previous data is emptied in place before the existing adapter is notified.
                if (null != mgetNewIndexBean ){
                    mgetNewIndexBean.getData().getRecommend().clear();
                    mgetNewIndexBean.getData().getHot().clear();
                    mgetNewIndexBean.getData().getBanner().clear();

                }
                if (null != mHeaderFooterAdapter ){
                    mHeaderFooterAdapter.notifyDataSetChanged();
                }
            }

        });
        Map<String,Object> map=new HashMap<>();
        // An empty map serializes to {}, so indexNew is posted with an empty JSON object as its
        // body.
        String        json=new Gson().toJson(map);
        RequestBody        body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mTokenPresent.indexNew(body);
    }

    private void setLinear(XRecyclerView mRecyclerView) {
        MyLinearLayoutManager layoutmanager = new MyLinearLayoutManager(getActivity(), 2);
        // Scrolling is turned off through MyLinearLayoutManager, so the nested list does not
        // scroll on its own.
        layoutmanager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(25);
    }


    @Override
    public void onStart() {
        super.onStart();
        // banner stays null until a body row is bound, so the check skips autoplay before the
        // first load.
        if (null != banner){
            banner.startAutoPlay();
        }
        //开始轮播
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != banner){
            banner.stopAutoPlay();
        }
        //结束轮播
    }

    @Override
    public void onRefresh() {
        // Repeats the whole request; either callback clears the spinner.
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, and the null checks in the response callbacks
        // depend on that.
        unbinder.unbind();
    }


}
