/*
 * Shows a scrolling list of posts fetched page by page from the server. Pull-down refresh or
 * scroll-to-end load more calls initData, and mTokenView appends each returned page to the shared
 * data list, then advances pageIndex. Praise and follow taps send a request through
 * mNetworkRequest and remember the tapped bean. MyHandler applies the server's reply to that bean
 * and redraws the row. Visibility changes report page start and end to MobclickAgent under a name
 * chosen by the type argument.
 */
package com.peldevel.liveapplication.FriendFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseArray;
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
import com.peldevel.liveapplication.Activity.FriendDetailsActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getFriendBean;
import com.peldevel.liveapplication.JavaBean.rxbusLookPicBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.booleanNet;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendFirstFragment extends MyFragment {

    /**
     * Tab key read from the fragment arguments in onCreateView; only "1", "2" and "3" map to an
     * analytics page name.
     */
    private String type;
    /**
     * One flag per type, set once the page has started, so a page end is only reported after a
     * matching start. Nothing resets them.
     */
    private boolean isCreate1, isCreate2, isCreate3;
    private NetworkRequest mNetworkRequest;
    /**
     * Backing list shared by the list adapter, the refresh listener and the reply handlers; it is
     * cleared on refresh and appended to by each page.
     */
    List<getFriendBean.DataBean> data = new ArrayList<>();
    Unbinder unbinder;
    /**
     * mImgBaseRecyclerAdapter is replaced by setImgAdapter each time a row is bound, and is handed
     * to that row right away.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter, mImgBaseRecyclerAdapter;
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
    MyHandler mMyHandler;
    /**
     * pageIndex is the next page to request, starting at 1 after a refresh. status holds the
     * praise state last requested.
     */
    private int pageIndex, mPosition, status;
    /**
     * True once a page comes back empty; while set, load more stops at once without calling the
     * server.
     */
    private boolean isLoading;
    getFriendBean.DataBean mgetFriendDataBean;
    getFriendBean.DataBean mAttentionBean;
    getFriendBean.DataBean mPraiseBean;

    /**
     * The type travels in the arguments bundle rather than a constructor, and onCreateView reads
     * it back from there.
     */
    public static Fragment newInstance(String type) {
        FriendFirstFragment myFragment1 = new FriendFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        myFragment1.setArguments(bundle);
        return myFragment1;
    }

    /**
     * Reads type, which onCreateView fills from the arguments. A type other than "1", "2" or "3"
     * logs nothing.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokedByFragmentManager) {
        super.onVisibleToUserChanged(isVisibleToUser, invokedByFragmentManager);
        if (isVisibleToUser) {
            if (type.equals("1")) {
                isCreate1 = true;
                MobclickAgent.onPageStart("HomeSquarePage");
            } else if (type.equals("2")) {
                isCreate2 = true;
                MobclickAgent.onPageStart("SquareTwoPage");
            } else if (type.equals("3")) {
                isCreate3 = true;
                MobclickAgent.onPageStart("SquareThreePage");
            }
        } else {

            // Skips the end event when the matching start was never sent, so the analytics calls
            // stay paired.
            if (type.equals("1")) {
                if (!isCreate1) {
                    return;
                }
                MobclickAgent.onPageEnd("HomeSquarePage");
            } else if (type.equals("2")) {
                if (!isCreate2) {
                    return;
                }
                MobclickAgent.onPageEnd("SquareTwoPage");
            } else if (type.equals("3")) {
                if (!isCreate3) {
                    return;
                }
                MobclickAgent.onPageEnd("SquareThreePage");
            }

        }
    }

    /**
     * Binding comes first because every later step touches the bound views. The listener and
     * adapter exist before the refresh layout turns on auto refresh, whose onRefresh uses
     * mBaseRecyclerAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_first, container, false);
        unbinder = ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(this);
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        return view;
    }

    /**
     * Enables pull-down refresh, pull-up load more and automatic loading at both ends, with custom
     * header and footer views.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * Refresh resets paging, so the next reply is treated as page 1 and can show the empty prompt.
     * Load more reuses the current pageIndex, so it fetches the page after the last one loaded.
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before the request goes out, so old
                // rows never mix with the new first page.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            // When an earlier page came back empty, isLoading is set and the footer is just
            // stopped, so scrolling past the end sends no more requests.
            @Override
            public void onLoadMore(boolean isSilence) {
                if (!isLoading) {
                    addData();
                } else {
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    /**
     * Sends one page request whose reply goes to mTokenView. For example, page 2 sends a JSON body
     * with type 1 and page 2.
     */
    private void initData(int pageIndex) {
        // A new presenter is made per call, and it is created, started and given mTokenView before
        // the request, so the reply has a view to reach.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("page", pageIndex);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        mTokenPresent.squareList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
    }


    /**
     * Sets up the post list and its click handlers. Each handler reads data at the row's position
     * when it fires.
     */
    private void initRecyclerView() {
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.friend_item_layout) {
            // Binds one row from data. The follow icon shows only for another user's post (isSelf
            // 0) that is not yet followed (isAttention not 1).
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean updated) {
                if (data.get(position).getIsSelf()==0) {
                    holder.setImageviewVisibility(R.id.guanzhuImg, View.VISIBLE);
                    if (data.get(position).getIsAttention()==1) {
                        holder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                    } else {
                        holder.setImageviewVisibility(R.id.guanzhuImg, View.VISIBLE);
                    }
                } else {
                    holder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                }
                holder.setYuanImageURI(R.id.headUrlImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
                // A sex of 1 picks the first label and any other value picks the second, each
                // followed by the age.
                holder.setText(R.id.sexAndAgeText, data.get(position).getSex() == 1 ? "男 " + data.get(position).getAge() : "女 " + data.get(position).getAge());
                holder.setText(R.id.levelText, data.get(position).getLevel());
                holder.setText(R.id.locationText, data.get(position).getDistance());
                holder.setExpandTextView(R.id.contextText, data.get(position).getContent(), data.get(position).getContent());
                // Builds the image adapter for this row's pictures, then hands it and the picture
                // count to the nested image list.
                setImgAdapter(data.get(position).getImageList(), data.get(position).getImageInfo());
                holder.setImgRecyclerView(R.id.imgRecyclerView, mImgBaseRecyclerAdapter, data.get(position).getImageList().size());
                holder.setText(R.id.timeText, data.get(position).getPublishTime());
                holder.setText(R.id.chatNumText, "" + data.get(position).getCommentNum());
                holder.setText(R.id.heartNumText, "" + data.get(position).getPraiseNum());
                holder.setExpandTextView(R.id.contextText, data.get(position).getTypeCn(), data.get(position).getContent());
                // A praised post (isPraise 1) gets the red heart and highlighted count, and any
                // other value gets the white heart and the faded count.
                if (data.get(position).getIsPraise()==1) {
                    holder.setImageResource(R.id.heartImg, R.mipmap.heartred);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(getActivity(), R.color.color_CE57D0));
                } else {
                    holder.setImageResource(R.id.heartImg, R.mipmap.heartwhit);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(getActivity(), R.color.color_ccffffff));
                }
            }

            // Wires the row's taps. The body opens the detail screen with the contentId as text,
            // and the avatar opens the user's profile by userId.
            @Override
            public void convertOnclick(BaseRecyclerHolder viewHolder, Object item, int position) {
                viewHolder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(getActivity(), FriendDetailsActivity.class);
                        mIntent.putExtra("squareId", data.get(position).getContentId() + "");
                        startActivity(mIntent);
                    }
                });
                viewHolder.LinearLayoutViewOnClick(R.id.heartLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPosition = position;
                        mPraiseBean = data.get(position);
                        // status holds the state being requested: an already praised post sends 0,
                        // any other sends 1. The handler later reads status and mPraiseBean as they
                        // stand when the reply arrives.
                        if (data.get(position).getIsPraise()==1) {
                            status = 0;
                        } else {
                            status = 1;
                        }
                        mNetworkRequest.praise(data.get(position).getContentId() + "", status + "", mMyHandler);
                    }
                });
                viewHolder.ImageViewOnClick(R.id.guanzhuImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mAttentionBean tells the handler which item to mark as followed once the
                        // reply arrives.
                        mPosition = position;
                        mAttentionBean = data.get(position);
                        mNetworkRequest.isAttention(data.get(position).getUserId(), false, mMyHandler);
                    }
                });
                viewHolder.ImageViewOnClick(R.id.headUrlImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentScrollingActivity = new Intent(getActivity(), ScrollingActivity.class);
                        intentScrollingActivity.putExtra("userId", data.get(position).getUserId());
                        startActivity(intentScrollingActivity);
                    }
                });

            }
        };
        // A shared pool keeps up to 10 spare rows of view type 0. Change animations are switched
        // off so notifyItemChanged redraws a row in place without a fade.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Makes the adapter for one post's picture grid. It captures that post's image list and size
     * info.
     */
    private void setImgAdapter(List<String> imageListImg, getFriendBean.DataBean.ImageInfoBean mImageInfoBean) {
        mImgBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), imageListImg, R.layout.friend_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean updated) {
                // A single picture is sized from imageInfo's width and height, while two or more
                // use the plain loader.
                if (imageListImg.size() == 1) {
                    holder.setImageSize(R.id.img, imageListImg.get(position), 8, mImageInfoBean.getImageWidth(), mImageInfoBean.getImageHeight());
                } else {
                    holder.setAllImageURI(R.id.img, imageListImg.get(position), 8);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder viewHolder, Object item, int position) {
                // Sends the image viewer an event holding the tapped ImageView keyed by its
                // position and every picture URL in list order. The event is posted on RxBus for
                // whatever subscribes to it.
                viewHolder.ImageViewOnClick(R.id.img).setOnClickListener((view) -> {
                    SparseArray<ImageView> mSparseArray = new SparseArray<>();
                    mSparseArray.put(position, viewHolder.ImageViewOnClick(R.id.img));
                    List<Uri> list = new ArrayList<>();
                    for (int i = 0; i < imageListImg.size(); i++) {
                        list.add(Uri.parse(imageListImg.get(i)));
                    }
                    rxbusLookPicBean mRxbusLookPicBean = new rxbusLookPicBean();
                    mRxbusLookPicBean.setI(viewHolder.ImageViewOnClick(R.id.img));
                    mRxbusLookPicBean.setImageGroupList(mSparseArray);
                    mRxbusLookPicBean.setUrlList(list);
                    RxBus.getInstance().post(mRxbusLookPicBean);
                });

            }
        };
    }


    /**
     * 上拉加载后
     */
    private void addData() {
        // Load more asks for pageIndex as it stands, which a successful page has already moved
        // past the last page loaded.
        initData(pageIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is gone, so late replies must null-check them, as
        // mTokenView does.
        unbinder.unbind();
    }


    /**
     * Static, holding the fragment only weakly, so a pending reply does not keep a destroyed
     * fragment alive.
     */
    public static class MyHandler extends Handler {

        WeakReference<FriendFirstFragment> mWeakReference;

        public MyHandler(FriendFirstFragment drTrainReportActivity) {
            mWeakReference = new WeakReference<>(drTrainReportActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment has been collected are dropped.
            FriendFirstFragment activity = mWeakReference.get();
            if (null != activity) {
                switch (msg.what) {
                    // follow request succeeded
                    case 21:
                        // Finds the item again with indexOf rather than using mPosition, so a list
                        // changed since the tap is not updated at the wrong row. A result of -1
                        // means the bean is no longer in data, and nothing changes.
                        int attentionIndex = activity.data.indexOf(activity.mAttentionBean);
                        if (attentionIndex >= 0) {
                            activity.data.get(attentionIndex).setIsAttention(1);
                            activity.mBaseRecyclerAdapter.notifyItemChanged(attentionIndex);
                        }
                        break;

                    // praise request succeeded
                    case 74:
                        // Applies the status that was sent to the remembered bean, then moves the
                        // count by one. For example, liking a post showing 5 sets isPraise to 1
                        // and the count to 6, and unliking it sets 0 and 4.
                        int praiseIndex = activity.data.indexOf(activity.mPraiseBean);
                        if (praiseIndex >= 0) {
                            activity.data.get(praiseIndex).setIsPraise(activity.status);
                            if (activity.status==1) {
                                activity.data.get(praiseIndex).setPraiseNum(activity.data.get(praiseIndex).getPraiseNum() + 1);
                            } else {
                                activity.data.get(praiseIndex).setPraiseNum(activity.data.get(praiseIndex).getPraiseNum() - 1);
                            }
                            activity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Receives page replies from the presenter started in initData. It decides between the empty
     * prompt and appending rows, then always stops the header and footer spinners.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object mObject) {
            // Stays -2 when the reply cannot be parsed as JSON, so that reply takes the failure
            // branch.
            int code = -2;
            String result = new Gson().toJson(mObject);
            try {
                JSONObject decodeResponseJsonObject = new JSONObject(result);
                // The code may come through as text such as 0.0 once serialized, so it is read as
                // a double and rounded to an int.
                code = (int) Math.round(Double.parseDouble(decodeResponseJsonObject.get("code").toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (code == 0) {
                getFriendBean mgetFriendBean = FastJsonTools.getBean(result, getFriendBean.class);
                // The no-data prompt is only for an empty first page. An empty later page just
                // means the end has been reached.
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
                // Each server item is copied field by field into a fresh DataBean before it is
                // appended. Fields that are not copied keep the DataBean defaults.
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
                    // The inserted range starts at the old size. For example, 10 rows plus a page
                    // of 10 gives 20, so 10 rows are inserted starting at index 10.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetFriendBean.getData().size(), mgetFriendBean.getData().size());
                }
                // Advanced only on success, even for an empty page, so a failed request retries
                // the same page.
                pageIndex++;
            } else {
                // A failure code on the first page shows the no-data prompt. Later pages leave the
                // screen as it is.
                if (pageIndex == 1) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The view may already be unbound when the reply arrives, so this is guarded.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        // Covers request failures. On the first page it checks connectivity to choose between the
        // no-network and no-data prompt, and it always stops both spinners.
        @Override
        public void onError(String e) {
            boolean isNet;
            booleanNet mbooleanNet = new booleanNet(getActivity());
            isNet = mbooleanNet.isNet();
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!isNet) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows from earlier pages are already showing, so the prompt is hidden rather than
                // shown.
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

}
