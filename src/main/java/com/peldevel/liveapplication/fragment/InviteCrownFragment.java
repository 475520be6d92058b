/*
 * Shows one invite ranking, where the numeric "type" argument picks the period: a podium for the
 * top three, a scrollable list and a looping banner. onCreateView binds the views, turns off the
 * refresh gestures and sends one list request through TokenPresent. The result comes back through
 * mTokenView. When the response code is 0, it builds the list adapter and then fills the podium.
 * Any other code, and any error, hides the ranking and shows the prompt layout instead. Bound view
 * fields are cleared in onDestroyView, which is why the callbacks check views for null.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getRankingBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.SVGAParserLooper;
import com.peldevel.liveapplication.utils.booleanNet;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通的fragment
 */

public class InviteCrownFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView; the pair must stay matched or the view
     * fields stay bound to a dead layout.
     */
    Unbinder unbinder;
    /**
     * One-based period index parsed from the "type" argument; initData reads
     * subTypeString[type-1].
     */
    int type;
    /**
     * Request subType values indexed by type-1, e.g. type 1 sends "DAYRANK" and type 4 sends
     * "ALLRANK".
     */
    String[] subTypeString = {"DAYRANK","NEWRANK","WEEKRANK","ALLRANK"};
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;//显示列表
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;//提示信息图片
    @BindView(R.id.reminder)
    TextView reminder;//提示信息文字
    @BindView(R.id.prompt)
    RelativeLayout prompt;//提示信息父容器
    @BindView(R.id.secondHeadImg)
    ImageView secondHeadImg;
    @BindView(R.id.secondBackImg)
    SVGAImageView secondBackImg;
    @BindView(R.id.secondNameText)
    TextView secondNameText;
    @BindView(R.id.secondAwardText)
    TextView secondAwardText;
    @BindView(R.id.firstHeadImg)
    ImageView firstHeadImg;
    @BindView(R.id.firstBackImg)
    SVGAImageView firstBackImg;
    @BindView(R.id.firstNameText)
    TextView firstNameText;
    @BindView(R.id.firstAwardText)
    TextView firstAwardText;
    @BindView(R.id.thirdHeadImg)
    ImageView thirdHeadImg;
    @BindView(R.id.thirdBackImg)
    SVGAImageView thirdBackImg;
    @BindView(R.id.thirdNameText)
    TextView thirdNameText;
    @BindView(R.id.thirdAwardText)
    TextView thirdAwardText;
    @BindView(R.id.inviteSVGAImg)
    SVGAImageView inviteSVGAImg;
    @BindView(R.id.headRela)
    RelativeLayout headRela;
    /**
     * Replaced with a new adapter on each successful response rather than updated in place.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Created in onCreateView before initData, because initHeaderView uses it to play the podium
     * headbands and the banner.
     */
    SVGAParserLooper SvgaUtils;


    /**
     * The value is stored as a string but must parse as an integer, since onCreateView runs
     * Integer.parseInt on it; for example "2" selects "NEWRANK".
     */
    public static Fragment newInstance(String string) {
        InviteCrownFragment  mCrownBigItemFragment = new InviteCrownFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type",string);
        mCrownBigItemFragment.setArguments(mBundle);
        return mCrownBigItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_invite_crown, container, false);
        unbinder = ButterKnife.bind(this, layout);
        type = Integer.parseInt(getArguments().getString("type"));
        SvgaUtils = new SVGAParserLooper(getActivity());
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        initData();
        return layout;
    }

    /**
     * Runs the presenter through onCreate and onStart and attaches mTokenView before calling list,
     * so the response has a view to report to. The body is Gson-serialised JSON such as
     * {"type":"INVITERANK","subType":"WEEKRANK"} for type 3.
     */
    private void initData() {
        TokenPresent mTokenPresent = new TokenPresent(getActivity());//HTTP实列
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type","INVITERANK");
        params.put("subType", subTypeString[type-1]);
        String json = new Gson().toJson(params);//把参数转成json
        mTokenPresent.list(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * A field initialiser, so it exists from construction, before initData attaches it.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object response) {
            // The response arrives as an Object, so it is turned back into JSON to read "code".
            // Parsing it as a double and rounding lets "0" and "0.0" both give 0. If "code" is
            // missing, JSONObject.get throws JSONException and code becomes -2, which takes the
            // no-data branch.
            String responseStr = new Gson().toJson(response);//获取返回的json
            int code;//初始化code
            try {
                code = (int) Math.round(Double.parseDouble(new JSONObject(responseStr).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                code = -2;
            }
            // The adapter is set before the podium is filled. Both read the same DataBean, one
            // through getList and the other through getTop.
            if (code == 0) {//如果有数据
                getRankingBean mgetRankingBean = FastJsonTools.getBean(responseStr, getRankingBean.class);//转化成bean实列
                setAdapter(mgetRankingBean.getData());//刷新adapter
                initHeaderView(mgetRankingBean.getData().getTop());//设置返回的顶部
            } else {
                // Hides the podium, shows the no-data image and text, and removes the list from
                // xrefreshview so only the prompt remains.
                if (prompt != null && reminderImg != null && reminder != null && headRela != null) {//如果没有数据则显示没数据背景
                    headRela.setVisibility(View.GONE);//隐藏数据
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both outcomes end any refresh or load-more state on xrefreshview.
            if ((xrefreshview != null)) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            // Picks the message from the connectivity check: no network shows the no-network image
            // and text, otherwise the no-data pair, and then the list is replaced by the prompt as
            // in onSuccess.
            booleanNet mBooleanNet = new booleanNet(getActivity());//检测网络
            if (prompt != null && reminderImg != null && reminder != null) {
                if (!mBooleanNet.isNet()) {//无网络
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {//有网络
                    reminderImg.setImageResource(R.mipmap.nodata);//设置无数据
                    reminder.setText(R.string.noData);
                }
                xrefreshview.removeAllViews();
                prompt.setVisibility(View.VISIBLE);//显示
            }
            if ((xrefreshview != null)) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * Pull-to-refresh, load-more and their automatic forms are all disabled, so the list is filled
     * only by the single initData request; horizontal movement is allowed.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(false);//关闭上拉加载
        xrefreshview.setPullRefreshEnable(false);//关闭下拉刷新
        xrefreshview.setAutoLoadMore(false);//关闭自动加载更多
        xrefreshview.setAutoRefresh(false);//关闭自动刷新
        xrefreshview.setMoveForHorizontal(true);//开启水平移动
    }
    /**
     * Every callback is empty, so refresh events from xrefreshview trigger no reload.
     */
    private void setRecyclerViewClick(){
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }
    /**
     * Uses a vertical MyLinearLayoutManager and a FriendHeaderFooterAdapter over getList, with
     * invite_crown_item_layout as the row layout. The recyclerView null checks keep a response
     * that arrives after onDestroyView from touching unbound views.
     */
    private void setAdapter(getRankingBean.DataBean mDataBean) {
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayout.VERTICAL);//建立Linearlayout实列
        if (recyclerView != null)
            recyclerView.setLayoutManager(mMyLinearLayoutManager);//将linearlaout加入到recyclerView中
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mDataBean.getList(),getActivity(),R.layout.invite_crown_item_layout) {
            @Override
            public void convert(MyHolder myHolder, boolean isHeader, boolean isFooter, int position) {
                // Header and footer rows get no data. When a header exists, adapter positions are
                // one ahead of list indexes, e.g. adapter position 1 maps to list index 0.
                if (!isHeader && !isFooter) {//不显示header和footer
                    if (haveHeaderView())//如果有头部
                        position = position - 1;//则获取的索引为-1
                    // An empty or null list leaves the row unbound instead of indexing into it.
                    if (mDataBean.getList() != null && mDataBean.getList().size() > 0) {//如果数据path不为等于0，则为有数据的情况，进行渲染
                        initView(myHolder, position,mDataBean.getList());
                    }
                }

            }
        };
        if (recyclerView != null)
            recyclerView.setAdapter(mHeaderFooterAdapter);//设置adapter
    }
    /**
     * Looks up the row's views on each bind and fills rank, nickname, award text "奖励 <title>元" and
     * a circular avatar. The avatar click listener keeps the position given at bind time and opens
     * ScrollingActivity with that user's userId.
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder myHolder, int position,List<getRankingBean.DataBean.TopBean.TopListBean> menuListBeanList) {
        TextView rankingText;
        ImageView headImg;
        TextView nameText;
        TextView awardText;
        rankingText = (TextView) myHolder.itemView.findViewById(R.id.rankingText);
        headImg = (ImageView) myHolder.itemView.findViewById(R.id.headImg);
        nameText = (TextView) myHolder.itemView.findViewById(R.id.nameText);
        awardText = (TextView) myHolder.itemView.findViewById(R.id.awardText);
        rankingText.setText(menuListBeanList.get(position).getRankNo());
        nameText.setText(menuListBeanList.get(position).getNickName());
        awardText.setText("奖励 "+menuListBeanList.get(position).getTitle()+"元");
        new GlideUtil().setCircleImg(menuListBeanList.get(position).getAvatarUrl(),headImg);
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mScrollingActivity = new Intent(getActivity(), ScrollingActivity.class);
                mScrollingActivity.putExtra("userId",menuListBeanList.get(position).getUserId());
                startActivity(mScrollingActivity);
            }
        });
    }
    /**
     * Fills the podium from getTopList: index 0 is first, 1 second and 2 third, so the list needs
     * at least three entries, and getBanner needs at least one. An empty nickname is shown as
     * "等待上榜", and an empty title as "0", giving "奖励 0元".
     */
    public void initHeaderView(getRankingBean.DataBean.TopBean mDataBean){
        if(headRela!=null)
            headRela.setVisibility(View.VISIBLE);//显示数据
        if(firstHeadImg!=null){
            new GlideUtil().setCircleImg(mDataBean.getTopList().get(0).getAvatarUrl(),firstHeadImg);
        }
        if(secondHeadImg!=null){
            new GlideUtil().setCircleImg(mDataBean.getTopList().get(1).getAvatarUrl(),secondHeadImg);
        }
        if(thirdHeadImg!=null){
            new GlideUtil().setCircleImg(mDataBean.getTopList().get(2).getAvatarUrl(),thirdHeadImg);
        }
        if(firstBackImg!=null){
            SvgaUtils.playLooperSvga(mDataBean.getTopList().get(0).getHeadbandUrl(),firstBackImg);
        }
        if(secondBackImg!=null){
            SvgaUtils.playLooperSvga(mDataBean.getTopList().get(1).getHeadbandUrl(),secondBackImg);
        }
        if(thirdBackImg!=null){
            SvgaUtils.playLooperSvga(mDataBean.getTopList().get(2).getHeadbandUrl(),thirdBackImg);
        }
        if(firstNameText!=null){
            firstNameText.setText(Empty.isEmpty(mDataBean.getTopList().get(0).getNickName())?"等待上榜":mDataBean.getTopList().get(0).getNickName());
        }
        if(secondNameText!=null){
            secondNameText.setText(Empty.isEmpty(mDataBean.getTopList().get(1).getNickName())?"等待上榜":mDataBean.getTopList().get(1).getNickName());
        }
        if(thirdNameText!=null){
            thirdNameText.setText(Empty.isEmpty(mDataBean.getTopList().get(2).getNickName())?"等待上榜":mDataBean.getTopList().get(2).getNickName());
        }
        if(firstAwardText!=null){
            firstAwardText.setText("奖励 "+(Empty.isEmpty(mDataBean.getTopList().get(0).getTitle())?"0":mDataBean.getTopList().get(0).getTitle())+"元");
        }
        if(secondAwardText!=null){
            secondAwardText.setText("奖励 "+(Empty.isEmpty(mDataBean.getTopList().get(1).getTitle())?"0":mDataBean.getTopList().get(1).getTitle())+"元");
        }
        if(thirdAwardText!=null){
            thirdAwardText.setText("奖励 "+(Empty.isEmpty(mDataBean.getTopList().get(2).getTitle())?"0":mDataBean.getTopList().get(2).getTitle())+"元");
        }
        // Loops the first banner's image. A click does nothing when the banner URL is empty.
        // Otherwise it logs the "rank_invite_click" event and picks the target activity from
        // ConMap.map_activity, keyed by ConMap.getStringUrl of the URL. An http or https URL is
        // passed whole as the "url" extra; any other URL is split into parameters, each put under
        // the extra name ConMap.map_param gives for its key.
        if(inviteSVGAImg!=null){
            SvgaUtils.playLooperSvga(mDataBean.getBanner().get(0).getImageUrl(),inviteSVGAImg);
            inviteSVGAImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Empty.isEmpty(mDataBean.getBanner().get(0).getUrl())){
                        MobclickAgent.onEvent(getActivity(),"rank_invite_click");
                        Intent mClass = new Intent(getActivity(),ConMap.map_activity.get(ConMap.getStringUrl(mDataBean.getBanner().get(0).getUrl())));
                        if(ConMap.isHttpHttps(mDataBean.getBanner().get(0).getUrl())){
                            mClass.putExtra("url", mDataBean.getBanner().get(0).getUrl());
                        }else{
                            for(String key : ConMap.getStringParam(mDataBean.getBanner().get(0).getUrl()).keySet()){
                                mClass.putExtra(ConMap.map_param.get(key),(String) ConMap.getStringParam(mDataBean.getBanner().get(0).getUrl()).get(key));
                            }
                        }
                        startActivity(mClass);
                    }
                }
            });
        }
        // A podium avatar click opens the profile only when that slot's userId is non-empty, so an
        // unfilled slot does nothing.
        if(secondHeadImg!=null){
            secondHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Empty.isEmpty(mDataBean.getTopList().get(1).getUserId())){
                        Intent mScrollingActivity = new Intent(getActivity(), ScrollingActivity.class);
                        mScrollingActivity.putExtra("userId",mDataBean.getTopList().get(1).getUserId());
                        startActivity(mScrollingActivity);
                    }

                }
            });
        }
        if(firstHeadImg!=null){
            firstHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Empty.isEmpty(mDataBean.getTopList().get(0).getUserId())){
                        Intent mScrollingActivity = new Intent(getActivity(), ScrollingActivity.class);
                        mScrollingActivity.putExtra("userId",mDataBean.getTopList().get(0).getUserId());
                        startActivity(mScrollingActivity);
                    }

                }
            });
        }
        if(thirdHeadImg!=null){
            thirdHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Empty.isEmpty(mDataBean.getTopList().get(2).getUserId())){
                        Intent mScrollingActivity = new Intent(getActivity(), ScrollingActivity.class);
                        mScrollingActivity.putExtra("userId",mDataBean.getTopList().get(2).getUserId());
                        startActivity(mScrollingActivity);
                    }

                }
            });
        }
    }
    /**
     * Unbinding nulls every bound view field, which the null checks in the request callbacks and
     * initHeaderView rely on after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
