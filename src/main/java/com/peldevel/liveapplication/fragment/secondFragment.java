/*
 * Shows a paged list of rooms in an XRecyclerView and opens LiveVideoActivity with the room id
 * when a row is tapped. Each page is requested by posting a JSON body with "type" 3 and the page
 * number through a TokenPresent, and mTokenView handles the reply. It copies each item into a
 * zhiBoRoomDataBean, appends it to data and advances pageIndex, and it shows the prompt overlay
 * when the first page is empty or fails. Pull-to-refresh clears data and starts again at page 1.
 * Load-more requests pageIndex unless the last successful page came back empty. isLoading marks
 * that end of data, not a request in flight.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMainRemenBean;
import com.peldevel.liveapplication.JavaBean.zhiBoRoomDataBean;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.MyLoadingAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class secondFragment extends LazyBaseFragment {
    /**
     * The next page to request. It starts at 1 and goes up by one after every reply with code 0,
     * including empty ones.
     */
    private int pageIndex;
    /**
     * Set to true once a page with code 0 holds no items. While it is true, load-more only stops
     * the spinner.
     */
    private boolean isLoading;
    private TokenPresent mTokenPresent;
    @BindView(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    MyLoadingAdapter adapter;   //适配器
    //使用一个List数组，作为数据库
    List<zhiBoRoomDataBean> data = new ArrayList<>();
    /**
     * A holder that is replaced for each item copied in onSuccess.
     */
    zhiBoRoomDataBean mzhiBoRoomDataBean;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    Unbinder unbinder;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second2, container, false);
        unbinder = ButterKnife.bind(this, root);
        setRecyclerViewClick();
        initRecyclerView();
        // data is a field that outlives the view, so without this a rebuilt view would show the
        // earlier rows until page 1 arrives.
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        initData(pageIndex);
        return root;
    }

    private void setRecyclerViewClick() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to an empty list and page 1 and clears the end-of-data flag, so
                // load-more works again afterwards.
                data.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // After an empty page no further request is sent, and the load-more spinner is
                // stopped at once.
                if (!isLoading) {
                    addData();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    //请求指定页的数据
    private void initData(int mpageIndex) {
        // Each request creates, starts and attaches a new presenter that reports to mTokenView.
        mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 3);
        map.put("page", mpageIndex);
        String strEntity = new Gson().toJson(map);
        // The body is the map serialized as JSON, so page 2 sends "type" 3 and "page" 2.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.square(body);
    }

    private void initRecyclerView() {
        //为这个RecyclerView添加一个manager布局管理
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), 2);
        //把layoutManager传递给布局管理器中
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(true);  //允许列表加载更多
        recyclerView.setPullRefreshEnabled(true);   //允许下拉刷新
        //自定义下拉刷新的图片
        recyclerView.setRefreshProgressStyle(R.drawable.pullfresh);
        recyclerView.setArrowImageView(R.drawable.pullfresh);
        //自定义上拉加载
        recyclerView.setLoadingMoreProgressStyle(25);
        //Item控件点击事件传递给适配器
        adapter = new MyLoadingAdapter(data, getActivity());
        // position indexes data directly, so data and the adapter's rows must stay in step.
        adapter.setClickCallBack(position -> {
            Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
            intent.putExtra("roomId", data.get(position).getRoomId());
            startActivity(intent);
        });

        recyclerView.setAdapter(adapter);
    }

    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object response) {
            // The response object is turned back into JSON text, so "code" can be read from it and
            // the same text parsed into getMainRemenBean.
            String responseInfo = new Gson().toJson(response);
            int errorCode;
            try {
                JSONObject jsonObj = new JSONObject(responseInfo);
                // Parsing the code as a double and rounding it accepts both "0" and "0.0". A
                // missing code field gives -2, which goes to the failure branch.
                errorCode = (int) Math.round(Double.parseDouble(jsonObj.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                errorCode = -2;
            }
            if (errorCode == 0) {
                getMainRemenBean mDatabean = FastJsonTools.getBean(responseInfo, getMainRemenBean.class);
                // An empty first page shows the no-data prompt, and any other successful reply
                // hides it. The null checks cover a reply that arrives after unbind has cleared
                // the views.
                if (pageIndex == 1 && mDatabean.getData().size() <= 0) {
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
                if (mDatabean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                for (int i = 0; i < mDatabean.getData().size(); i++) {
                    mzhiBoRoomDataBean = new zhiBoRoomDataBean();
                    mzhiBoRoomDataBean.setAvatar(mDatabean.getData().get(i).getAvatar());
                    mzhiBoRoomDataBean.setAvatarUrl(mDatabean.getData().get(i).getAvatarUrl());
                    mzhiBoRoomDataBean.setSignature(mDatabean.getData().get(i).getSignature());
                    mzhiBoRoomDataBean.setNickName(mDatabean.getData().get(i).getNickName());
                    mzhiBoRoomDataBean.setPlayStream(mDatabean.getData().get(i).getPlayStream());
                    mzhiBoRoomDataBean.setRoomId(mDatabean.getData().get(i).getRoomId());
                    mzhiBoRoomDataBean.setUserId(mDatabean.getData().get(i).getUserId());
                    mzhiBoRoomDataBean.setLiveStatus(mDatabean.getData().get(i).getLiveStatus());
                    mzhiBoRoomDataBean.setIsHot(mDatabean.getData().get(i).getIsHot());
                    mzhiBoRoomDataBean.setLiveTagUrl(mDatabean.getData().get(i).getLiveTagUrl());
                    data.add(mzhiBoRoomDataBean);
                }
                if (mDatabean.getData().size() > 0) {
                    // The range starts where the new items begin. With 10 rows already shown and 5
                    // new ones, rows 10 to 14 are inserted.
                    adapter.notifyItemRangeInserted(data.size() - mDatabean.getData().size(), mDatabean.getData().size());
                }
                // Advances even when the page was empty.
                pageIndex++;
            } else {
                // A nonzero code shows the prompt only on the first page, so later pages keep the
                // rows already shown.
                if (pageIndex == 1 && null != prompt && null != reminderImg && null != reminder) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both spinners are stopped, whichever action started the request.
            if (null != recyclerView) {
                recyclerView.refreshComplete();       //加载完毕
                recyclerView.loadMoreComplete();
            }
        }

        @Override
        public void onError(String error) {
            // On the first page the prompt distinguishes no connection from an empty server
            // answer. On later pages the prompt is hidden.
            booleanNet mbooleanNet = new booleanNet(getActivity());
            if (pageIndex == 1) {
                if (null != prompt && null != reminderImg && null != reminder) {
                    if (!mbooleanNet.isNet()) {      //当无网络的时候
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {                            //有网络时，服务端不返回数据。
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
            if (null != recyclerView) {
                recyclerView.refreshComplete();       //加载完毕
                recyclerView.loadMoreComplete();
            }
        }
    };

    private void addData() {
        // Requests the page after the last one received.
        initData(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, which is why the reply handlers check them before
        // use.
        unbinder.unbind();
    }
}
