/*
 * Shows a paged list of friends, each row with a button that invites that friend into the group
 * whose id comes in the "GroupId" intent extra. onCreate binds views, sets the load-more listener,
 * creates the adapter over the shared data list, configures the refresh view and requests page 1.
 * Each page request posts userId and page as JSON through a new TokenPresent. mTokenView appends
 * the returned rows, advances pageIndex and shows or hides the empty or no-network prompt. After a
 * page comes back empty, isLoading stays true and further load-more gestures only stop the footer.
 * Invite results arrive through MyHandler, which shows a toast.
 */
package com.peldevel.liveapplication.Activity;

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
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getFriendListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友列表
 */
public class FriendListActivity extends BaseActivity {


    @BindView(R.id.finidText)
    ImageView finidText;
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
    /**
     * Backing list shared with the adapter; rows are only appended, and convert reads it by
     * position.
     */
    List<getFriendListBean.DataBean> data = new ArrayList<>();
    private TokenPresent mTokenPresent;
    BaseRecyclerAdapter adapter;
    /**
     * Becomes true after a successful page with no rows and false after a non-empty one; while
     * true, onLoadMore sends no request.
     */
    private boolean isLoading;
    /**
     * Number of the next page to request; starts at 1 and is increased only after a response with
     * code 0.
     */
    private int pageIndex;
    /**
     * Group id from the intent, sent with every invite.
     */
    String GroupId;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
        GroupId = getIntent().getStringExtra("GroupId");
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The listener reads adapter only when a load-more event fires, so it may be set before
        // initRecyclerView creates the adapter.
        setRecyclerViewClick();//上拉加载
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // initRecyclerView must run before this line, because the adapter it creates is notified
        // here.
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        initData(pageIndex);

    }

    private void setRecyclerViewRefreshLayout() {
        // Only pull-up loading is enabled, and it triggers by itself near the end of the list;
        // pull-down refresh is disabled, so the list is never reloaded from page 1.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * 上拉加载
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载
                // The footer is stopped straight away when no more data is expected, so it does
                // not keep spinning.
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
        });
    }

    private void initData(int page) {
        // A new presenter is created, started and attached to mTokenView for every page request.
        mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        // Example body for the second page: the current user's id under "userId" and 2 under
        // "page".
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", SingletonUserId.getInstance().getUserId());
        map.put("page", page);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.friendList(body);
    }

    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object response) {
            // The response object is serialized back to JSON so its "code" can be read. It is
            // parsed as a double and rounded, so 0.0 counts as 0. If "code" is missing, code stays
            // -2 and the failure branch runs.
            String s = new Gson().toJson(response);
            int code = -2;
            try {
                JSONObject object = new JSONObject(s);
                code = (int) Math.round(Double.parseDouble(object.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {
                getFriendListBean fastBean = FastJsonTools.getBean(s, getFriendListBean.class);
                // An empty first page shows the no-data prompt; any other successful page hides
                // the prompt. The null checks cover views that unbinding has already cleared.
                if (pageIndex == 1 && fastBean.getData().size() <= 0) {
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
                if (fastBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Each returned row is copied into a new DataBean with six of its fields and then
                // appended.
                for (int i = 0; i < fastBean.getData().size(); i++) {
                    mListBean = new getFriendListBean.DataBean();
                    mListBean.setAge(fastBean.getData().get(i).getAge());
                    mListBean.setAvatarUrl(fastBean.getData().get(i).getAvatarUrl());
                    mListBean.setLevelUrl(fastBean.getData().get(i).getLevelUrl());
                    mListBean.setNickName(fastBean.getData().get(i).getNickName());
                    mListBean.setSex(fastBean.getData().get(i).getSex());
                    mListBean.setUserId(fastBean.getData().get(i).getUserId());
                    data.add(mListBean);
                }
                if (fastBean.getData().size() > 0) {
                    // The insert starts after the old rows: with 10 rows already shown and 5 new
                    // ones, data.size() is 15, so 5 items are inserted from position 10.
                    adapter.notifyItemRangeInserted(data.size() - fastBean.getData().size(), fastBean.getData().size());
                }
                // pageIndex advances even when the page was empty; isLoading has already stopped
                // further requests.
                pageIndex++;
            } else {
                // A non-zero code shows the no-data prompt on any page, and pageIndex is not
                // changed.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // The footer is stopped on both the success and failure paths.
            if (xrefreshview != null) {
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            booleanNet mbooleanNet = new booleanNet(FriendListActivity.this);
            // On a first-page error the prompt chooses between the no-network and no-data images
            // by checking connectivity. On later pages the prompt is hidden. pageIndex is not
            // changed, so the next load-more asks for the same page again.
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
                xrefreshview.stopLoadMore();
            }
        }
    };
    /**
     * Scratch reference reused by the loop in onSuccess; each row gets a fresh object.
     */
    getFriendListBean.DataBean mListBean;

    private void initRecyclerView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseRecyclerAdapter(this, data, R.layout.friend_list_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Both item and position refer to the shared data list, which the adapter was
                // built with.
                holder.setYuanImageURI(R.id.headImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                // The click sends the row's userId and the group id. The request reports back
                // through mMyHandler instead of updating the row.
                holder.TextViewViewOnClick(R.id.invitateText).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNetworkRequest.inviteJoinGroup(data.get(position).getUserId(), GroupId, mMyHandler);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void addData() {
        initData(pageIndex);
    }

    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }

    /**
     * Holds the activity only weakly; a message that arrives after the activity is gone is
     * ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<FriendListActivity> mWeakReference;

        public MyHandler(FriendListActivity mActivity) {
            mWeakReference = new WeakReference(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            FriendListActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                // Only messages with what 123 produce the toast; any other message does nothing.
                if (msg.what == 123) {
                    new ToastUtil(mActivity, "邀请已发送");

                }
            }
        }
    }
}
