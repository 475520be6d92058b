/*
 * Builds the main page's list of live rooms. When the view is created, the views are bound and a
 * request with an empty JSON body goes out through TokenPresent. On success the response is parsed
 * into getMainFirstBean, and a vertical list is built from it: the header is a carousel of
 * recommended rooms and each row holds a tag icon and a nested grid of rooms. A non-zero code or
 * an error shows the prompt overlay instead. Pull-to-refresh repeats the whole request, and
 * tapping any room opens LiveVideoActivity with that room's stream URL and id.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMainFirstBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.Galle.ItemBean;
import com.peldevel.liveapplication.MyRecycView.HeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.AutoPollRecyclerView;
import com.peldevel.liveapplication.ui.ChildPresenter;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页第一个fragment
 */

public class firstFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Holds the ButterKnife binding made in onCreateView. Its unbind in onDestroyView sets the
     * bound fields to null, which is why the request callbacks check prompt and refreshLayout for
     * null before touching the UI.
     */
    Unbinder unbinder;
    //热门
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //下拉刷新控件
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The prompt, reminderImg and reminder fields form the message shown in place of the list: the
     * callbacks first set the image and text, then make prompt visible.
     */
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;

    AutoPollRecyclerView mRecyclerView;

    /**
     * Stays null until the first successful response, so the failure paths only notify it when it
     * exists.
     */
    private HeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Replaced each time a row is bound, so it only ever holds the adapter of the most recently
     * bound row.
     */
    private BaseRecyclerAdapter mHeadRecycviewBaseRecyclerAdapter;

    /**
     * The last parsed response; onError empties its lists so that later rebinds find no data.
     */
    private getMainFirstBean mgetMainFirstBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first2, container, false);
        // Binding has to come before initData and the refresh setup, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        setRecyclerViewRefreshLayout();
        return view;
    }
    private void setRecyclerViewRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The fragment is its own refresh listener, so a pull calls onRefresh and repeats
        // initData.
        refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // Every call, including each refresh, creates a new presenter and runs onCreate and
        // onStart before attaching the view and sending the request; each callback path calls
        // onStop.
        TokenPresent mTokenPresent = new TokenPresent<>(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object model) {
                // The untyped model is turned back into a JSON string, so that one string can
                // serve both the JSONObject code check and the FastJsonTools bean parse.
                String str = new Gson().toJson(model);
                Log.e("strstrstrstr", "onSuccess: " + str);
                // If "code" is missing, a JSONException is caught and -2 remains, which takes the
                // no-data branch.
                int getcode = -2;
                try {
                    // The code is parsed as a double and then rounded, so that both "0" and "0.0"
                    // in the string give 0.
                    getcode = (int) Math.round(Double.parseDouble(new JSONObject(str).get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null prompt means the view was already unbound, so the presenter is stopped
                // and no view is touched.
                if (prompt == null) {
                    mTokenPresent.onStop();
                    return;
                }
                // Each successful response builds a new layout manager and adapter through
                // initRecyc instead of updating the existing ones.
                if (getcode == 0) {
                    prompt.setVisibility(View.GONE);
                    mgetMainFirstBean = FastJsonTools.getBean(str, getMainFirstBean.class);
                    initRecyc(mgetMainFirstBean);
                } else {//请求到数据 ，但是数据不正确，也就是说没有数据
                    // The existing adapter is redrawn with whatever data it still holds, and the
                    // no-data message is shown over it.
                    if (mHeaderFooterAdapter != null) {
                        mHeaderFooterAdapter.notifyDataSetChanged();
                    }
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
                mTokenPresent.onStop();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg) {
                // The presenter is stopped before the guard, so it is stopped even when the view
                // is gone or the fragment is detached.
                mTokenPresent.onStop();
                if (prompt == null || getActivity() == null) {
                    return;
                }
                // The message depends on booleanNet: the no-network image and text when isNet is
                // false, otherwise the no-data pair.
                if (!new booleanNet(getActivity()).isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                // The header and row bindings read these lists through this same bean, so after
                // clearing, a redraw finds both the carousel list and the row list empty.
                if (mgetMainFirstBean != null) {
                    mgetMainFirstBean.getData().getRecommand().clear();
                    mgetMainFirstBean.getData().getLiveList().clear();
                }
                if (mHeaderFooterAdapter != null) {
                    mHeaderFooterAdapter.notifyDataSetChanged();
                }
                prompt.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        // An empty map serializes to "{}", which is sent as the JSON request body.
        Map<String, Object> map = new HashMap<>();
        String param = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        mTokenPresent.index(body);
    }

    private void initRecyc( getMainFirstBean mgetMainFirstBean) {
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The rows come from liveList; the header view is added after the adapter is built.
        mHeaderFooterAdapter = new HeaderFooterAdapter(mgetMainFirstBean.getData().getLiveList(), getActivity(), R.layout.four_room_item) {
            @Override
            public void convert(HeaderFooterAdapter.MyHolder holder, boolean isHeader, boolean isfooter, int position) {
                // The footer case draws nothing here; only rows and the header get content.
                if (!isHeader && !isfooter) {//显示的内容不是头或者尾部视图
                    int nPosition = position;
                    //如果有头部视图 把头部视图的位置减去  不然显示的位置不正确
                    if (haveHeaderView()) nPosition = position - 1;
                    initView(holder, nPosition, mgetMainFirstBean);
                } else {
                    //头部视图
                    if (isHeader) {
                        initHeaderView(holder, mgetMainFirstBean.getData().getRecommand());
                    }
                }
            }
        };
        // Inflated with no parent, so the header gets no layout params from a container.
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.header_recycview_view, null));
        recyclerView.setAdapter(mHeaderFooterAdapter);
    }

    private void initView(HeaderFooterAdapter.MyHolder holder, int nPosition, getMainFirstBean mgetMainFirstBean) {
        // Each row shows the group's tag icon above a nested grid of that group's rooms.
        ImageView itemType = holder.itemView.findViewById(R.id.itemType);
        RecyclerView itemRecyclerView = holder.itemView.findViewById(R.id.itemRecyclerView);
       new GlideUtil().setImg( mgetMainFirstBean.getData().getLiveList().get(nPosition).getTagIcon(),itemType);
       setItemRecycviewAdapter(itemRecyclerView, mgetMainFirstBean.getData().getLiveList().get(nPosition).getList());
    }

    private void initHeaderView(HeaderFooterAdapter.MyHolder holder, List<getMainFirstBean.DataBean.RecommandBean> recommand) {
        // The carousel is hidden when recommand is empty, but setInitData still gives it an
        // adapter built from the empty list.
        ChildPresenter viewPagerLayout = holder.itemView.findViewById(R.id.recyclerview);
        if (recommand.size() > 0) {//如果有数据
            viewPagerLayout.setVisibility(View.VISIBLE);
        } else {//没数据菜隐藏轮播图
            viewPagerLayout.setVisibility(View.GONE);
        }
        setInitData(viewPagerLayout, recommand);
    }

    //每组里的那个recycview
    private void setItemRecycviewAdapter(RecyclerView itemRecyclerView, List<getMainFirstBean.DataBean.LiveListBean.ListBean> list) {
        // A new adapter is built on every row bind. The list is captured by both convert and the
        // click lambda, so position indexes straight into it.
        mHeadRecycviewBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), list, R.layout.gril_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // The same avatar URL fills both the large image and the round anchor head.
                holder.setImageURI(R.id.img, list.get(position).getAvatarUrl());
                holder.setYuanImageURI(R.id.anchorHead, list.get(position).getAvatarUrl());
                Log.e("convertconvert", "convert: "+list.get(position).getAvatarUrl() );

                holder.setText(R.id.signatureText, list.get(position).getSignature());
                holder.setText(R.id.anchorName, list.get(position).getNickName());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // The position is captured at bind time, so a tap opens the room at that index of
                // this row's list.
                holder.LinearLayoutViewOnClick(R.id.roomRela)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                            intent.putExtra("stream_play_url", list.get(position).getPlayStream());
                            intent.putExtra("roomId", list.get(position).getRoomId());
                            startActivity(intent);
                        });
            }
        };
        itemRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(), 2));
        // Turns off nested scrolling for the inner grid, so it does not take part in the outer
        // list's scrolling.
        itemRecyclerView.setNestedScrollingEnabled(false);
        itemRecyclerView.setAdapter(mHeadRecycviewBaseRecyclerAdapter);
    }

    /**
     * 初始化轮播图
     */
    private void setInitData(ChildPresenter viewPagerLayout, List<getMainFirstBean.DataBean.RecommandBean> recommand) {
        // ItemBean copies only the avatar as its cover, in the same order as recommand, so
        // carousel position i matches recommand.get(i) in the click handler.
        List<ItemBean> list = new ArrayList<>();
        Log.e("setInitData", "setInitData: " + recommand.size());
        for (int i = 0; i < recommand.size(); i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.setCover(recommand.get(i).getAvatarUrl());
            list.add(itemBean);
        }
        viewPagerLayout.setAdapter(new BaseRecyclerAdapter(getActivity(), list, R.layout.item_home_bannner) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                holder.setImageURI(R.id.iv_bg, list.get(position).getCover());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.ImageViewOnClick(R.id.iv_bg)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                            intent.putExtra("stream_play_url", recommand.get(position).getPlayStream());
                            intent.putExtra("roomId", recommand.get(position).getRoomId());
                            startActivity(intent);
                        });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a response arriving after this sees prompt as null and
        // leaves the UI alone.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full request; the spinner is only stopped inside the success and
        // error callbacks.
        initData();
    }

}
