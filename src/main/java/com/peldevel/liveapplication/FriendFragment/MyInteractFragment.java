/*
 * Shows a paged, pull-to-refresh list of interaction entries of the kind passed in as the "type"
 * argument, and opens a profile screen when an avatar is tapped. onCreateView binds the views,
 * installs the refresh listener, builds the adapter over the shared data list and turns on auto
 * refresh. A refresh clears the list, resets pageIndex to 1 and requests page 1, while load-more
 * requests the current pageIndex. Each request posts type and page as JSON, and its result reaches
 * mTokenView only if no refresh started after it was sent. mTokenView appends rows, advances
 * pageIndex, shows or hides the empty or no-network prompt and stops the refresh animations.
 */
package com.peldevel.liveapplication.FriendFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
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
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMyinteractBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.LazyBaseFragment;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的互动界面
 */
public class MyInteractFragment extends LazyBaseFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    Unbinder unbinder;
    /**
     * Interaction category read from the "type" argument in onCreateView and sent with every
     * request.
     */
    private String type;
    /**
     * Next page to request; set to 1 on refresh and incremented only after a code 0 response, so a
     * failed page is asked for again on the next load-more.
     */
    private int pageIndex;//请求参数
    /**
     * Despite its name, true means the last page came back empty, so onLoadMore stops instead of
     * requesting; a refresh or a non-empty page sets it back to false.
     */
    private boolean isLoading = false;//用于判断recyclerview是否加载更多
    /**
     * Increased by onRefresh; responses to requests sent before the latest refresh are dropped.
     */
    private int refreshSerial = 0;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Backing list shared with the adapter: success appends to it and refresh clears it, so an
     * adapter notification follows each change.
     */
    List<getMyinteractBean.DataBean> data = new ArrayList<getMyinteractBean.DataBean>();
    getMyinteractBean.DataBean mGetMyinteractBean;

    public MyInteractFragment() {
    }

    /**
     * fragment 入口方法
     */
    public static Fragment newInstance(String s) {
        // Stores the type in the arguments bundle so it survives the fragment being recreated;
        // onCreateView reads it back.
        MyInteractFragment fragment = new MyInteractFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置fragment视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_interact, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to have been created through newInstance; otherwise getArguments()
        // returns null here.
        type = getArguments().getString("type");
        // The listener is set first, but its onRefresh uses mBaseRecyclerAdapter, so
        // initRecyclerView must still run before setRecyclerViewRefreshLayout turns on auto
        // refresh.
        setRecyclerViewClick();//给RefreshLayout设置监听
        initRecyclerView();//初始化recyclerview
        setRecyclerViewRefreshLayout();//给RefreshLayout设置属性
        return view;
    }

    /**
     * 设置RecyclerView上下拉刷新控件
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);//允许底部加载更多
        xrefreshview.setPullRefreshEnable(true);//允许顶部刷新
        xrefreshview.setAutoLoadMore(true);//设置自动加载更多
        // Triggers the first onRefresh, which loads page 1; nothing else in this class starts the
        // initial load.
        xrefreshview.setAutoRefresh(true);//自动刷新
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));//设置头部view
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * 设置上下拉刷新监听
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isLoading true means the end was reached, so the footer is just stopped rather
                // than sending another request.
                if (!isLoading) {
                    addData();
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

            @Override
            public void onRefresh() {
                // Clearing and notifying before the request makes old rows vanish at once; the
                // response then inserts from position 0.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                // Bumping the serial makes any request still in flight drop its result, e.g. a
                // load-more sent with serial 2 that returns after this sets 3 is ignored, so it
                // cannot append stale rows to the cleared list.
                refreshSerial++;
                initData(pageIndex);
            }
        });
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void initData(int page) {
        // Each request builds its own presenter and attaches a view that forwards to the shared
        // mTokenView only if no newer refresh has started since the request was sent.
        TokenPresent tokenPresent = new TokenPresent(getActivity());
        // The presenter is taken through onCreate and onStart before a view is attached and the
        // request is sent.
        tokenPresent.onCreate();
        tokenPresent.onStart();
        final int serial = refreshSerial;
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                if (serial == refreshSerial) {
                    mTokenView.onSuccess(o);
                }
            }

            @Override
            public void onError(String message) {
                if (serial == refreshSerial) {
                    mTokenView.onError(message);
                }
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
        arrayMap.put("type", type);
        arrayMap.put("page", page);
        // Produces a JSON object with type and page keys, e.g. "page":2 for the second page.
        String json = new Gson().toJson(arrayMap);
        tokenPresent.myInteract(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * 请求数据结果监听
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object o) {
            // The response object is turned back into JSON so its code can be read generically and
            // the whole body parsed into getMyinteractBean below.
            String s = new Gson().toJson(o);
            int resultCode;
            try {
                // code is parsed as a double and rounded because a number may print as 0.0 after
                // Gson serialization; "0.0" becomes 0. A missing code throws JSONException and
                // maps to -2, which falls to the default branch.
                resultCode = (int) Math.round(Double.parseDouble(new JSONObject(s).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                resultCode = -2;//json解析异常
            }
            switch (resultCode) {
                case 0:
                    getMyinteractBean result = FastJsonTools.getBean(s, getMyinteractBean.class);
                    if (pageIndex == 1 && result.getData().size() <= 0) {//如果第一页没有数据
                        if (prompt != null
                                && reminderImg != null
                                && reminder != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                            reminderImg.setImageResource(R.mipmap.nodata);
                            reminder.setText(R.string.noData);
                            prompt.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (prompt != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                            prompt.setVisibility(View.GONE);
                        }

                    }
                    if (result.getData().size() == 0) {//没有更多数据了
                        isLoading = true;
                    } else {//还有更多数据
                        isLoading = false;
                    }
                    // Each row is copied into a new DataBean holding the displayed fields plus the
                    // user id used by the avatar click.
                    for (int i = 0; i < result.getData().size(); i++) {
                        mGetMyinteractBean = new getMyinteractBean.DataBean();
                        mGetMyinteractBean.setUserId(result.getData().get(i).getUserId());
                        mGetMyinteractBean.setNickName(result.getData().get(i).getNickName());
                        mGetMyinteractBean.setSex(result.getData().get(i).getSex());
                        mGetMyinteractBean.setAge(result.getData().get(i).getAge());
                        mGetMyinteractBean.setLevel(result.getData().get(i).getLevel());
                        mGetMyinteractBean.setDistance(result.getData().get(i).getDistance());
                        mGetMyinteractBean.setAvatarUrl(result.getData().get(i).getAvatarUrl());
                        data.add(mGetMyinteractBean);
                    }
                    if (result.getData().size() > 0) {
                        // Notifies only the appended range: with 10 rows before and 5 new ones,
                        // data.size() is 15, so rows 10 to 14 are inserted.
                        mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - result.getData().size(), result.getData().size());
                    }
                    // Advanced only here, so the next load-more asks for the following page.
                    pageIndex++;
                    break;
                // Any non-zero code shows the no-data prompt on the first page; later pages keep
                // their loaded rows and hide the prompt.
                default:
                    if (pageIndex == 1) {
                        if (prompt != null
                                && reminderImg != null
                                && reminder != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                            reminderImg.setImageResource(R.mipmap.nodata);
                            reminder.setText(R.string.noData);
                            prompt.setVisibility(View.VISIBLE);
                        }
                    } else if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }

                    break;
            }

            // Both the refresh header and the load-more footer are stopped, since the callback
            // does not know which of them started the request.
            if (xrefreshview != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }

        }

        @Override
        public void onError(String message) {
            // On page 1 the prompt uses booleanNet to tell a missing connection apart from other
            // failures; on later pages the existing rows stay visible and the prompt is hidden.
            booleanNet net = new booleanNet(getActivity());
            if (pageIndex == 1) {
                if (prompt != null
                        && reminderImg != null
                        && reminder != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                    if (!net.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }

            } else {
                if (prompt != null) {//防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                    prompt.setVisibility(View.GONE);
                }

            }
            if (xrefreshview != null) { //防止在刷新时申请数据，进入数据解析，但是却被回收了，发生空指针异常
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * 设置RecyclerView
     */
    private void initRecyclerView() {
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.myinteract_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Reads from data by position rather than using item; data is the same list the
                // adapter was given.
                holder.setYuanImageURI(R.id.headUrl, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
                // Sex code 1 shows male with the age, e.g. "男 25"; any other value shows female.
                holder.setText(R.id.sexAndAgeText, data.get(position).getSex() == 1 ? "男 " + data.get(position).getAge() : "女 " + data.get(position).getAge());
                holder.setText(R.id.levelText, data.get(position).getLevel());
                holder.setText(R.id.locationText, data.get(position).getDistance());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击头像之后跳转到个人主页
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        // Uses the position captured when the row was bound, reading data at click
                        // time.
                        intent.putExtra("userId", data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * RecyclerView的addData方法
     */
    private void addData() {
        initData(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null; callbacks arriving after this rely on the null
        // checks in mTokenView.
        unbinder.unbind();
    }
}
