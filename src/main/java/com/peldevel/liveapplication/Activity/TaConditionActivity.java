/*
 * Shows a paged list of posts for the user whose id arrives in the intent, titled with the
 * intent's name. XRefreshView drives loading: a refresh clears the list and asks for page 1, and a
 * load-more asks for the current pageIndex. Each request goes through a new TokenPresent, and the
 * reply reaches mTokenView, which appends rows to the shared data list and advances pageIndex.
 * Like and follow taps store the row in mPosition (and the wanted state in status) before calling
 * NetworkRequest with MyHandler. MyHandler's messages then update that stored row.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.peldevel.liveapplication.GetDataBean.getFriendBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.GlideImageEngine;
import com.peldevel.liveapplication.utils.MyMNImageBrowser;
import com.peldevel.liveapplication.utils.booleanNet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaConditionActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    private NetworkRequest mNetworkRequest;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    BaseRecyclerAdapter mImgBaseRecyclerAdapter;

    MyHandler mMyHandler;
    /**
     * Row index of the last like or follow tap, read back by MyHandler when the server answers; a
     * newer tap overwrites it before an older answer arrives.
     */
    private int mPosition;
    /**
     * Like state the last tap asked for: 1 to like, 0 to unlike.
     */
    private int status;

    String userId;

    List<getFriendBean.DataBean> data = new ArrayList<>();
    getFriendBean.DataBean mgetFriendDataBean;

    /**
     * Next page to request; set to 1 on refresh and incremented after each successful reply.
     */
    private int pageIndex;
    /**
     * Despite the name, true means the last page came back empty, so further load-more requests
     * are skipped until a refresh resets it.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_condition);
        ButterKnife.bind(this);

        // userId is sent with every page request, so each page belongs to the same user.
        userId = getIntent().getStringExtra("userId");

        title.setText(getIntent().getStringExtra("name")+"的动态");

        //网络
        mNetworkRequest = new NetworkRequest(this);

        mMyHandler = new MyHandler(this);

        //设置监听
        setRecyclerViewClick();

        //初始化
        initRecyclerView();

        //设置XRefreshView
        setRecyclerViewRefreshLayout();
    }

    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }


    /**
     *设置XRefreshView内容
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     *设置监听方法
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Data is cleared and the adapter notified before the request, so page 1 is not
                // appended after stale rows.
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
                // Stops the footer at once when the last page was empty, instead of requesting a
                // page known to return nothing.
                if (isLoading == false) {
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
        });
    }


    /**
     * 网络请求数据
     *
     * @param page
     */
    private void initData(int page) {

        // A new presenter is created and attached on every call, and each delivers its result to
        // the shared mTokenView.
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("page", page);
        String string = new Gson().toJson(map);
        mTokenPresent.mySquareContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string));
    }

    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object t) {
            // The reply is turned back into JSON text so "code" can be read generically. Parsing
            // it as a double and rounding accepts both 0 and 0.0. A JSONException becomes -2,
            // which takes the failure branch.
            String json = new Gson().toJson(t);

            int code;
            try {
                code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                code = -2;
            }

            if (code == 0) {
                getFriendBean mgetFriendBean = FastJsonTools.getBean(json, getFriendBean.class);

                // The empty-data prompt appears only when the first page is empty; an empty later
                // page just ends paging.
                if (pageIndex == 1 && mgetFriendBean.getData().size() <= 0) {

                    if (prompt != null && reminderImg != null && reminder != null) {

                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }
                }

                if (mgetFriendBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }

                // Each server row is copied field by field into a new DataBean before it is
                // appended to data.
                for (int i = 0; i < mgetFriendBean.getData().size(); i++) {

                    mgetFriendDataBean = new getFriendBean.DataBean();

                    mgetFriendDataBean.setUserId(mgetFriendBean.getData().get(i).getUserId());
                    mgetFriendDataBean.setNickName(mgetFriendBean.getData().get(i).getNickName());
                    mgetFriendDataBean.setSex(mgetFriendBean.getData().get(i).getSex());
                    mgetFriendDataBean.setAge(mgetFriendBean.getData().get(i).getAge());
                    mgetFriendDataBean.setLevel(mgetFriendBean.getData().get(i).getLevel());
                    mgetFriendDataBean.setSignature(mgetFriendBean.getData().get(i).getSignature());
                    mgetFriendDataBean.setDistance(mgetFriendBean.getData().get(i).getDistance());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(i).getAvatarUrl());
                    mgetFriendDataBean.setIsAttention(mgetFriendBean.getData().get(i).getIsAttention());

                    mgetFriendDataBean.setIsPraise(mgetFriendBean.getData().get(i).getIsPraise());
                    mgetFriendDataBean.setContent(mgetFriendBean.getData().get(i).getContent());
                    mgetFriendDataBean.setPublishTime(mgetFriendBean.getData().get(i).getPublishTime());
                    mgetFriendDataBean.setPraiseNum(mgetFriendBean.getData().get(i).getPraiseNum());
                    mgetFriendDataBean.setCommentNum(mgetFriendBean.getData().get(i).getCommentNum());
                    mgetFriendDataBean.setContentId(mgetFriendBean.getData().get(i).getContentId());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(i).getAvatarUrl());
                    mgetFriendDataBean.setImageList(mgetFriendBean.getData().get(i).getImageList());
                    mgetFriendDataBean.setTypeCn(mgetFriendBean.getData().get(i).getTypeCn());
                    mgetFriendDataBean.setIsSelf(mgetFriendBean.getData().get(i).getIsSelf());
                    mgetFriendDataBean.setImageInfo(mgetFriendBean.getData().get(i).getImageInfo());

                    data.add(mgetFriendDataBean);
                }

                if (mgetFriendBean.getData().size() > 0) {
                    // The inserted range starts at data.size() minus the new count. Example: 10
                    // rows already shown and 10 arrive, so data.size() is 20 and rows 10 to 19 are
                    // announced.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetFriendBean.getData().size(), mgetFriendBean.getData().size());
                }

                // pageIndex advances even when the page is empty. An empty page 2 leaves pageIndex
                // at 3, and isLoading then blocks further loads.
                pageIndex++;

            } else {
                if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null) {

                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }

            // Views are null-checked because this callback can run after unbind() has cleared the
            // fields.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            booleanNet mbooleanNet = new booleanNet(TaConditionActivity.this);

            // pageIndex is not advanced on error, so the next load-more retries the same page.
            // Only a first-page failure shows the prompt, choosing the no-network or no-data image
            // from booleanNet.isNet().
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

    /**
     * Static, and holds the activity only weakly, so a pending message neither keeps a finished
     * activity alive nor acts on one that has been collected.
     */
    public static class MyHandler extends Handler {
        WeakReference<TaConditionActivity> mWeakReference;

        public MyHandler(TaConditionActivity activity) {
            mWeakReference = new WeakReference<TaConditionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaConditionActivity mTaConditionActivity = mWeakReference.get();
            if (mTaConditionActivity == null) {
                return;
            }
            switch (msg.what) {

                // 关注成功
                case 21:
                    mTaConditionActivity.data.get(mTaConditionActivity.mPosition).setIsAttention(1);
                    mTaConditionActivity.mBaseRecyclerAdapter.notifyItemChanged(mTaConditionActivity.mPosition);
                    break;

                // 点赞状态已更新
                case 74:
                    // Applies the state the tap asked for and moves the count by one. Example:
                    // praiseNum 5 with status 1 becomes 6; with status 0 it becomes 4.
                    mTaConditionActivity.data.get(mTaConditionActivity.mPosition).setIsPraise(mTaConditionActivity.status);

                    if (mTaConditionActivity.status == 1) {
                        mTaConditionActivity.data.get(mTaConditionActivity.mPosition).setPraiseNum(mTaConditionActivity.data.get(mTaConditionActivity.mPosition).getPraiseNum() + 1);
                    } else {
                        mTaConditionActivity.data.get(mTaConditionActivity.mPosition).setPraiseNum(mTaConditionActivity.data.get(mTaConditionActivity.mPosition).getPraiseNum() - 1);
                    }

                    mTaConditionActivity.mBaseRecyclerAdapter.notifyDataSetChanged();

                    break;

            }
        }
    }

    private void initRecyclerView() {
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mMyLinearLayoutManager);

        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, data, R.layout.friend_item_layout) {

            @Override
            public void convert(BaseRecyclerHolder holder, Object o, int position, boolean isScrolling) {

                // The follow icon shows only for other users' posts that are not yet followed
                // (isSelf 0 and isAttention not 1).
                if (data.get(position).getIsSelf() == 0) {
                    holder.setImageviewVisibility(R.id.guanzhuImg, View.VISIBLE);

                    if (data.get(position).getIsAttention() == 1) {
                        holder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                    } else {
                        holder.setImageviewVisibility(R.id.guanzhuImg, View.VISIBLE);
                    }
                } else {
                    holder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                }

                holder.setYuanImageURI(R.id.headUrlImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
                // Sex value 1 gets the 男 prefix, and any other value gets 女, followed by the age.
                holder.setText(R.id.sexAndAgeText, data.get(position).getSex() == 1 ? "男 " + data.get(position).getAge() : "女 " + data.get(position).getAge());
                holder.setText(R.id.levelText, data.get(position).getLevel());
                holder.setText(R.id.locationText, data.get(position).getDistance());

                holder.setExpandTextView(R.id.contextText, data.get(position).getContent(),data.get(position).getContent());

                // A fresh image adapter is built for this row's list just before the holder takes
                // it, so each row's grid gets the adapter made for its own images.
                setImgAdapter(data.get(position).getImageList(), data.get(position).getImageInfo());

                holder.setImgRecyclerView(R.id.imgRecyclerView, mImgBaseRecyclerAdapter, data.get(position).getImageList().size());

                holder.setText(R.id.timeText, data.get(position).getPublishTime());
                holder.setText(R.id.chatNumText, "" + data.get(position).getCommentNum());
                holder.setText(R.id.heartNumText, "" + data.get(position).getPraiseNum());

                holder.setExpandTextView(R.id.contextText, data.get(position).getTypeCn(), data.get(position).getContent());

                if (data.get(position).getIsPraise() == 1) {
                    holder.setImageResource(R.id.heartImg, R.mipmap.heartred);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(TaConditionActivity.this, R.color.color_CE57D0));
                } else {
                    holder.setImageResource(R.id.heartImg, R.mipmap.heartwhit);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(TaConditionActivity.this, R.color.color_ccffffff));
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object o, int position) {

                // Listeners capture the position from bind time, and each handler reads data at
                // that index when tapped.
                holder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TaConditionActivity.this, FriendDetailsActivity.class);
                        intent.putExtra("squareId", "" + data.get(position).getContentId());
                        startActivity(intent);
                    }
                });
                holder.LinearLayoutViewOnClick(R.id.heartLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Row and wanted state are stored before the request so MyHandler can
                        // update the right row when message 74 arrives. Example: isPraise 1 gives
                        // status 0, an unlike.
                        mPosition = position;

                        if (data.get(position).getIsPraise() == 1) {
                            status = 0;
                        } else {
                            status = 1;
                        }

                        mNetworkRequest.praise(data.get(position).getContentId() + "", "" + status, mMyHandler);

                    }
                });

                holder.ImageViewOnClick(R.id.guanzhuImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mPosition = position;

                        mNetworkRequest.isAttention(data.get(position).getUserId(), false, mMyHandler);
                    }
                });

                holder.ImageViewOnClick(R.id.headUrlImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TaConditionActivity.this, ScrollingActivity.class);
                        intent.putExtra("userId", data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Up to 10 unused views of view type 0 are kept for reuse.
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);

        // The cast assumes the default item animator is a SimpleItemAnimator. Turning off change
        // animations makes notifyItemChanged redraw a row in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void setImgAdapter(List<String> list, getFriendBean.DataBean.ImageInfoBean imageInfoBean) {
        mImgBaseRecyclerAdapter = new BaseRecyclerAdapter(this, list, R.layout.friend_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object o, int position, boolean isScrolling) {

                // A single image is sized from the post's imageInfo width and height. Several
                // images all go through setAllImageURI. The 8 is passed through unchanged in both
                // cases.
                if (list.size() == 1) {
                    holder.setImageSize(R.id.img, list.get(position), 8, imageInfoBean.getImageWidth(), imageInfoBean.getImageHeight());
                } else {
                    holder.setAllImageURI(R.id.img, list.get(position), 8);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object o, int position) {
                holder.ImageViewOnClick(R.id.img).setOnClickListener(v -> {

                    // The row's URLs are copied into a new ArrayList for the browser, which opens
                    // at the tapped image.
                    ArrayList<String> mlist = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        mlist.add(list.get(i));
                    }

                    GlideImageEngine mGlideImageEngine = new GlideImageEngine();
                    MyMNImageBrowser.with(TaConditionActivity.this)
                            .setCurrentPosition(position)
                            .setImageEngine(mGlideImageEngine)
                            .setImageList(mlist)
                            .show(holder.ImageViewOnClick(R.id.img));
                });
            }
        };
    }

    private void addData() {
        // Requests pageIndex, which onSuccess has already advanced past the last page loaded.
        initData(pageIndex);
    }
}
