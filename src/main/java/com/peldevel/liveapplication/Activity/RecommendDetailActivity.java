/*
 * Lists the user's recommendation records page by page with pull-to-refresh and load-more, and
 * shows the total recommendation points in a header. A refresh clears the list and resets to page
 * 1. Each load posts a JSON page number through a new TokenPresent, and mTokenView appends the
 * returned items, advances pageIndex and stops both the refresh and load animations. The data,
 * pageIndex and isLoading fields carry the paging state between the refresh listener and the
 * result callback. Empty results, failures and lost network switch the prompt overlay to the
 * matching image and text.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getRecommendBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendDetailActivity extends BaseActivity {


    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.tuijianNum)
    TextView tuijianNum;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    /**
     * Backing list of the adapter; it is cleared on refresh and only appended to in onSuccess, so
     * insert notifications are computed from its size.
     */
    List<getRecommendBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Scratch field reused for each item copied in onSuccess; afterwards it points at the last
     * item added.
     */
    getRecommendBean.DataBean.ListBean mgetRecommendBean;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, and it is incremented
     * after every successful response, including empty ones.
     */
    private int pageIndex;
    /**
     * Set to true after a page comes back empty, marking the end of the data; load-more then only
     * stops the footer and makes no request.
     */
    private boolean isLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail);
        ButterKnife.bind(this);
        // The listener is attached before the adapter exists, which works because onRefresh reads
        // mBaseRecyclerAdapter only when it fires. onCreate makes no request itself; the first
        // load relies on the auto refresh enabled in setRecyclerViewRefreshLayout.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();

    }


    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }

    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Empties the list before page 1 loads and clears the end-of-data flag so that
                // load-more works again.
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
                if (!isLoading) {
                    // Requests pageIndex, which onSuccess has already advanced past the last page
                    // loaded.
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

    /**
     * 初始化数据
     */
    private void initData(int i) {
        // A new presenter is built for each request and taken through onCreate, onStart and
        // attachView with mTokenView before the call is made.
        TokenPresent tokenPresent = new TokenPresent(this);
        tokenPresent.onCreate();
        tokenPresent.onStart();
        tokenPresent.attachView(mTokenView);
        ArrayMap arrayMap = new ArrayMap();
        // For i = 2 the body is {"page":2}, sent as UTF-8 JSON.
        arrayMap.put("page", i);
        String postString = new Gson().toJson(arrayMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postString);
        tokenPresent.myPointRecord(body);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mMyLinearLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<getRecommendBean.DataBean.ListBean>(this, data, R.layout.recommend_detail_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, @Nullable getRecommendBean.DataBean.ListBean o, int position, boolean isScrolling) {
                // Reads each field from data by position rather than from the o argument. Points
                // are shown as "+" plus the value plus 推荐值.
                holder.setYuanImageURI(R.id.headImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
                holder.setText(R.id.tuijianNum, "+" + data.get(position).getPoints() + " 推荐值");
                holder.setText(R.id.timeText, data.get(position).getDateTime());
                holder.setText(R.id.typeText, data.get(position).getTitle());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, @Nullable getRecommendBean.DataBean.ListBean o, int position) {

                // Tapping the avatar opens ScrollingActivity with that row's userId as an extra,
                // using the position captured when the listener was bound.
                holder.ImageViewOnClick(R.id.headImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(RecommendDetailActivity.this, ScrollingActivity.class);
                        mIntent.putExtra("userId", data.get(position).getUserId());
                        startActivity(mIntent);


                    }
                });
            }
        };

        recyclerView.setAdapter(mBaseRecyclerAdapter);

    }

    /**
     * 查询推荐记录
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object o) {
            // The response object is turned back into JSON so its code can be read. Gson may
            // render the number as 0.0, so it is parsed as a double and rounded, turning "0.0"
            // into 0. If the code cannot be read, it stays -2 and the failure branch runs.
            String json = new Gson().toJson(o);
            int code = -2;
            try {
                code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {
                getRecommendBean mgetRecommendBean = FastJsonTools.getBean(json, getRecommendBean.class);
                // Only an empty first page shows the no-data prompt; any other successful page
                // hides it.
                if (pageIndex == 1 && mgetRecommendBean.getData().getList().size()<=0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prompt != null)
                        prompt.setVisibility(View.GONE);
                }
                // An empty page marks the end of the data, so later load-more calls stop without a
                // request.
                if(mgetRecommendBean.getData().getList().size()==0){
                    isLoading=true;
                }else {
                    isLoading=false;
                }

                for (int i = 0; i < mgetRecommendBean.getData().getList().size(); i++) {
                    // Each item is copied field by field into a new ListBean before it is appended
                    // to data.
                    RecommendDetailActivity.this.mgetRecommendBean = new getRecommendBean.DataBean.ListBean();
                    RecommendDetailActivity.this.mgetRecommendBean.setAvatarUrl(mgetRecommendBean.getData().getList().get(i).getAvatarUrl());
                    RecommendDetailActivity.this.mgetRecommendBean.setNickName(mgetRecommendBean.getData().getList().get(i).getNickName());
                    RecommendDetailActivity.this.mgetRecommendBean.setPoints(mgetRecommendBean.getData().getList().get(i).getPoints());
                    RecommendDetailActivity.this.mgetRecommendBean.setTitle(mgetRecommendBean.getData().getList().get(i).getTitle());
                    RecommendDetailActivity.this.mgetRecommendBean.setUserId(mgetRecommendBean.getData().getList().get(i).getUserId());
                    RecommendDetailActivity.this.mgetRecommendBean.setDateTime(mgetRecommendBean.getData().getList().get(i).getDateTime());
                    data.add(RecommendDetailActivity.this.mgetRecommendBean);
                }
                // The header shows the total points from the response's data object and is
                // rewritten on every page.
                tuijianNum.setText(mgetRecommendBean.getData().getPoints());
                if(mgetRecommendBean.getData().getList().size()>0)
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetRecommendBean.getData().getList().size(), mgetRecommendBean.getData().getList().size());
                // Advanced even after an empty page; isLoading then keeps load-more from
                // requesting until a refresh resets it to 1.
                pageIndex++;

            } else {
                // Any non-zero code shows the no-data prompt, whatever the page.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }

            }
            // Both animations are stopped on every response, because one callback serves both
            // refresh and load-more.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }


        }


        @Override
        public void onError(String code) {
            booleanNet mbooleanNet = new booleanNet(RecommendDetailActivity.this);
            // On the first page the prompt uses booleanNet.isNet to tell no network from no data.
            // On later pages the prompt is hidden and the rows already loaded stay.
            if (pageIndex == 1) {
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

            } else {
                if (prompt != null)
                    prompt.setVisibility(View.GONE);

            }
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }

        }

    };



}
