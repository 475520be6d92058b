/*
 * Shows a list of entries from NetworkRequest.getBusyAnchorList and lets the user search users by
 * keyword, send forbidPrivateMeeting for a row, or open LookVideoActivity for a row's meeting id.
 * The adapter reads straight from the shared data list. onResume and the refresh text clear that
 * list and request the rows, and the reply reaches MyHandler on the main looper. A search clears
 * the list and fills it from a TokenPresent request instead. Both paths append rows and notify the
 * adapter of the inserted range. When nothing comes back, both show the prompt panel with a
 * no-data or no-network picture.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLookListBean;
import com.peldevel.liveapplication.GetDataBean.getSearchDataBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LookVideoListActivity extends BaseActivity {

    @BindView(R.id.searchImg)
    ImageView searchImg;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.clearEdit)
    ImageView clearEdit;
    @BindView(R.id.calcelFinish)
    TextView calcelFinish;
    @BindView(R.id.shuaxinText)
    TextView shuaxinText;
    @BindView(R.id.calcelFinishLinear)
    LinearLayout calcelFinishLinear;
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
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;

    /**
     * The adapter indexes this list by position, so every add or clear is followed by a notify
     * call to keep the RecyclerView in step.
     */
    List<getLookListBean.DataBean> data = new ArrayList<>();
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Scratch reference reused while copying rows; a new instance is created before each add, so
     * the rows in data are distinct objects.
     */
    getLookListBean.DataBean mgetLookListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_video_list);
        // Views must be bound before the setup calls below, which all touch bound fields.
        ButterKnife.bind(this);
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        setSearchClick();
        // The request object and handler are created last, but onResume always follows onCreate,
        // so they exist before the first list request.
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, including the return from
        // LookVideoActivity; old rows are cleared first so the reply replaces them.
        data.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        // The reply comes back to mMyHandler, which handles only messages whose what is 92.
        mNetworkRequest.getBusyAnchorList(mMyHandler);
    }

    private void setSearchClick() {
        searchEdit.requestFocus();
        // Only the IME search action is consumed (true); any other action returns false so the
        // default editor handling still runs.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // Only a zero-length keyword is rejected, and the current list stays as it is;
                // text made only of spaces is not empty and is sent as the keyword.
                if (searchEdit.getText().toString().isEmpty()) {
                    new ToastUtil(LookVideoListActivity.this, "请输入搜索关键字");
                } else {
                    data.clear();
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                    setSearchData();
                }

                return true;
            }
            return false;
        });
    }

    /**
     * Both pull gestures are turned off, so the list is reloaded only from onResume, the refresh
     * text or a search.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(false);
    }

    private void initRecyclerView() {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The callbacks read rows from the activity's data list by position rather than from the
        // item argument.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(LookVideoListActivity.this, data, R.layout.look_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isBusy) {
                holder.setText(R.id.nameText, LookVideoListActivity.this.data.get(position).getNickName());
                holder.setText(R.id.idText, LookVideoListActivity.this.data.get(position).getUserId());
                holder.setYuanImageURI(R.id.headBack, LookVideoListActivity.this.data.get(position).getAvatarUrl());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // 断开连线按钮的监听
                View mButtonCLose = holder.ButtonViewOnClick(R.id.closeButton);
                mButtonCLose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is not changed here; the call passes the row's meeting id, user
                        // id and 1, and hands mMyHandler for any reply.
                        mNetworkRequest.forbidPrivateMeeting(LookVideoListActivity.this.data.get(position).getMeetingId(),
                                LookVideoListActivity.this.data.get(position).getUserId(),
                                1, mMyHandler);
                    }
                });

                View mButtonLook = holder.ButtonViewOnClick(R.id.lookButton);
                mButtonLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LookVideoListActivity.this, LookVideoActivity.class);
                        // The meeting id is passed as a String built by concatenation; rows that
                        // came from a search hold 0, so they open with "0".
                        intent.putExtra("meetingId", "" + LookVideoListActivity.this.data.get(position).getMeetingId());
                        startActivity(intent);
                    }
                });
            }
        };
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 10 recycled holders instead of RecyclerView's default of 5
        // per type.
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void setRecyclerViewClick() {
        // Every refresh callback is empty; the listener only satisfies XRefreshView, and reloads
        // are started elsewhere.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) {
                new hideKeyboardClass().hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A new TokenPresent is made for each search. Its callbacks are attached before doSearch, and
     * onStop runs in both callbacks once the reply is handled. The body is JSON {"keyword": text,
     * "page": 1}, so only the first page is ever asked for.
     */
    private void setSearchData() {
        TokenPresent mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object result) {
                // The result object is turned back into JSON so the code can be read with
                // JSONObject. The code is parsed as a double and rounded, so a value written as
                // "0.0" still gives 0. A missing code key throws JSONException and gives -2, which
                // takes the no-data branch.
                String msg = new Gson().toJson(result);
                int code;
                try {
                    JSONObject jsonData = new JSONObject(msg);
                    code = (int) Math.round(Double.parseDouble(jsonData.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    code = -2;
                }
                if (code == 0) {
                    getSearchDataBean bean = FastJsonTools.getBean(msg, getSearchDataBean.class);
                    // An empty result list shows the prompt with the no-data picture and text.
                    if (bean.getData().size() > 0) {
                        prompt.setVisibility(View.GONE);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                    // Search rows copy user id, nickname and avatar only; the meeting id is set to
                    // 0.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        mgetLookListBean = new getLookListBean.DataBean();
                        mgetLookListBean.setUserId(bean.getData().get(i).getUserId());
                        mgetLookListBean.setNickName(bean.getData().get(i).getNickName());
                        mgetLookListBean.setAvatarUrl(bean.getData().get(i).getAvatarUrl());
                        mgetLookListBean.setMeetingId(0);
                        data.add(mgetLookListBean);
                    }
                    // The inserted range starts at the old size. data was cleared before
                    // setSearchData ran, so 3 results give data.size() 3 and notify positions 0 to
                    // 2.
                    if (data.size() > 0) {
                        //更新适配器
                        mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - bean.getData().size(), bean.getData().size());
                    } else {
                        mBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than 0 is treated as no data: the list is redrawn as it
                    // stands and the no-data prompt is shown.
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                // The prompt is shown on every error; booleanNet.isNet picks the no-network or the
                // no-data picture and text.
                prompt.setVisibility(View.VISIBLE);
                booleanNet mnet = new booleanNet(LookVideoListActivity.this);
                if (!mnet.isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("keyword", searchEdit.getText().toString());
        map.put("page", 1);
        String strEntity = new Gson().toJson(map);
        mTokenPresent.doSearch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    /**
     * The click handler is shared by three views through the binding class. Clearing the edit text
     * does not touch the list, and the refresh text repeats the reload done in onResume.
     */
    @OnClick({R.id.clearEdit, R.id.calcelFinish, R.id.shuaxinText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearEdit:
                searchEdit.setText(null);
                break;
            case R.id.calcelFinish:
                finish();
                break;
            case R.id.shuaxinText:
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                mNetworkRequest.getBusyAnchorList(mMyHandler);
                break;
        }
    }

    /**
     * A static class with a weak reference, so queued messages do not keep a finished activity
     * alive; if the activity is gone, the message is dropped.
     */
    public static class MyHandler extends Handler {

        WeakReference<LookVideoListActivity> mWeakReference;

        public MyHandler(LookVideoListActivity mActivity) {
            mWeakReference = new WeakReference<LookVideoListActivity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LookVideoListActivity mLookVideoListActivity = mWeakReference.get();
            if (mLookVideoListActivity == null) {
                return;
            }
            // Only what 92 is handled. arg1 -1 is a failure, and arg1 1 is a success carrying a
            // getLookListBean in obj; any other arg1 is ignored.
            if (msg.what != 92) {
                return;
            }
            if (msg.arg1 == -1) {
                booleanNet mBooleanNet = new booleanNet(mLookVideoListActivity);
                // 判断Activity和控件以释放控件
                if (mLookVideoListActivity.prompt != null && mLookVideoListActivity.reminderImg != null
                        && mLookVideoListActivity.reminder != null) {
                    if (!mBooleanNet.isNet()) {
                        mLookVideoListActivity.reminderImg.setImageResource(R.mipmap.nonet);
                        mLookVideoListActivity.reminder.setText(R.string.noNet);
                    } else {
                        mLookVideoListActivity.reminderImg.setImageResource(R.mipmap.nodata);
                        mLookVideoListActivity.reminder.setText(R.string.noData);
                    }
                    mLookVideoListActivity.prompt.setVisibility(View.VISIBLE);
                }

                if (mLookVideoListActivity.xrefreshview != null) {
                    mLookVideoListActivity.xrefreshview.stopRefresh();
                }
            } else if (msg.arg1 == 1) {
                getLookListBean mLookListBean = (getLookListBean) msg.obj;
                if (mLookListBean.getData().size() > 0) {
                    if (mLookVideoListActivity.prompt != null) {
                        mLookVideoListActivity.prompt.setVisibility(View.GONE);
                    }
                } else {
                    if (mLookVideoListActivity.prompt != null && mLookVideoListActivity.reminderImg != null
                            && mLookVideoListActivity.reminder != null) {
                        mLookVideoListActivity.reminderImg.setImageResource(R.mipmap.nodata);
                        mLookVideoListActivity.reminder.setText(R.string.noData);
                        mLookVideoListActivity.prompt.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike search rows, these rows keep the meeting id from the reply, so the look
                // button can open a real meeting.
                for (int i = 0; i < mLookListBean.getData().size(); i++) {
                    mLookVideoListActivity.mgetLookListBean = new getLookListBean.DataBean();
                    mLookVideoListActivity.mgetLookListBean.setUserId(mLookListBean.getData().get(i).getUserId());
                    mLookVideoListActivity.mgetLookListBean.setNickName(mLookListBean.getData().get(i).getNickName());
                    mLookVideoListActivity.mgetLookListBean.setAvatarUrl(mLookListBean.getData().get(i).getAvatarUrl());
                    mLookVideoListActivity.mgetLookListBean.setMeetingId(mLookListBean.getData().get(i).getMeetingId());
                    mLookVideoListActivity.data.add(mLookVideoListActivity.mgetLookListBean);
                }
                // Start index is the new size minus the count. After the clear in onResume, 4 rows
                // give start 0 and count 4; if 2 more arrive later without a clear, they give
                // start 4 and count 2.
                if (mLookListBean.getData().size() > 0) {
                    //更新适配器
                    mLookVideoListActivity.mBaseRecyclerAdapter.notifyItemRangeInserted(
                            mLookVideoListActivity.data.size() - mLookListBean.getData().size(),
                            mLookListBean.getData().size());
                }
                //成功或者失败刷新消失
                if (mLookVideoListActivity.xrefreshview != null) {
                    mLookVideoListActivity.xrefreshview.stopRefresh();
                }
            }
        }
    }

}
