/*
 * Searches users by keyword and lists the matches. Submitting the editor's action with non-empty
 * text clears the list and calls NetworkRequest.doSearch, which reports back through MyHandler.
 * The handler copies each returned user into data, replacing empty profile fields with a
 * placeholder, and refreshes the adapter; an empty result shows the prompt instead. Tapping a row
 * opens ScrollingActivity for that user, and the search icon switches image depending on whether
 * the field has text.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getUserSearchBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class UserSearchActivity extends BaseActivity {


    /**
     * Adapter over data; the handler refreshes it after adding results.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    List<getUserSearchBean.DataBean> data = new ArrayList<>();
    getUserSearchBean.DataBean mDataBean;
    /**
     * Sends the search request and delivers the result to mMyHandler.
     */
    NetworkRequest mNetworkRequest;
    /**
     * Created with this activity so results are handed back to it on the handler's thread.
     */
    MyHandler mMyHandler;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.xrecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.calcelFinish)
    TextView calcelFinish;
    @BindView(R.id.searchImg)
    ImageView searchImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        ButterKnife.bind(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        initRecyclerView();
        setSearchClick();
    }

    private void setSearchClick() {

        // The field takes focus as soon as the screen opens.
        searchEdit.requestFocus();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 is handled and consumed by returning true; any other action
                // returns false and keeps its default handling.
                if (actionId == 3) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the text is checked, so it closes whether or
                    // not a search is sent.
                    imm.hideSoftInputFromWindow(UserSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty keyword shows a toast and sends no request.
                    if (searchEdit.getText().toString().isEmpty()) {

                        new ToastUtil(UserSearchActivity.this, "请输入搜索关键字");
                    } else {

                        // Old results are cleared and the adapter notified before the request, so
                        // a new search replaces rather than appends.
                        data.clear();
                        mBaseRecyclerAdapter.notifyDataSetChanged();

                        mNetworkRequest.doSearch(mMyHandler, searchEdit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // Only afterTextChanged acts, switching the search icon between its filled and empty
        // images.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    searchImg.setImageResource(R.mipmap.searchtextimg);
                } else {
                    searchImg.setImageResource(R.mipmap.searchtextimgf);
                }
            }
        });
    }

    private void initRecyclerView() {

        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mMyLinearLayoutManager);
        // Binds one search result row; values come from data by position, and blank profile fields
        // were already replaced in the handler.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<getUserSearchBean.DataBean>(this, data, R.layout.onetoone_newitem_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getUserSearchBean.DataBean dataBean, int position, boolean isScrolling) {
                holder.setAllImageURI(R.id.urlImg, data.get(position).getAvatarUrl(), UIUtil.dip2px(UserSearchActivity.this, 8));
                // The start-chat icon in this shared row layout is always hidden here.
                holder.setImageviewVisibility(R.id.startOnetooneImg, View.GONE);
                // Maps status "1", "2", "0", "3" and "4" to a label and background, with "3" and
                // "4" sharing a background; any other value leaves the label as it was.
                if (data.get(position).getOnlineStatus().equals("1")) {
                    holder.setText(R.id.isLineText, "在 线");
                    holder.setTextviewBackgroundResource(R.id.isLineText, R.mipmap.newonline);
                } else if (data.get(position).getOnlineStatus().equals("2")) {
                    holder.setText(R.id.isLineText, "忙线中");
                    holder.setTextviewBackgroundResource(R.id.isLineText, R.mipmap.newmangline);
                } else if (data.get(position).getOnlineStatus().equals("0")) {
                    holder.setText(R.id.isLineText, "可 聊");
                    holder.setTextviewBackgroundResource(R.id.isLineText, R.mipmap.newoverlin);
                } else if (data.get(position).getOnlineStatus().equals("3")) {
                    holder.setText(R.id.isLineText, "直播中");
                    holder.setTextviewBackgroundResource(R.id.isLineText, R.mipmap.newzhiboline);
                } else if (data.get(position).getOnlineStatus().equals("4")) {
                    holder.setText(R.id.isLineText, "派对中");
                    holder.setTextviewBackgroundResource(R.id.isLineText, R.mipmap.newzhiboline);
                }
                holder.setText(R.id.nameText, data.get(position).getNickName());
                // The certification badge is shown only for the value "1".
                if (data.get(position).getIsCertification().equals("1")) {

                    holder.setImageviewVisibility(R.id.isCerImg, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.isCerImg, View.GONE);
                }
                // Age, job and height are joined into one line with separators; empty ones show
                // the placeholder set by the handler.
                holder.setText(R.id.messageText, data.get(position).getAge() + "岁 | " + data.get(position).getJob() + " | " + data.get(position).getHeight());
                holder.setText(R.id.subText, data.get(position).getSignature());
                // The location line is filled but stays hidden.
                holder.setTextviewVision(R.id.locationText, View.GONE);
                holder.setText(R.id.locationText, data.get(position).getCity() + " " + data.get(position).getDistance());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getUserSearchBean.DataBean dataBean, int position) {

                // Tapping the row opens ScrollingActivity, passing this row's userId under the
                // "userId" key.
                holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent mIntent = new Intent(UserSearchActivity.this, ScrollingActivity.class);
                        mIntent.putExtra("userId", data.get(position).getUserId());
                        startActivity(mIntent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Cancel closes the screen.
     */
    @OnClick(R.id.calcelFinish)
    public void onClick() {
        finish();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a closed activity
     * in memory; a message arriving after the activity is gone is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<UserSearchActivity> mWeakReference;

        public MyHandler(UserSearchActivity userSearchActivity) {

            mWeakReference = new WeakReference<UserSearchActivity>(userSearchActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final UserSearchActivity theActivity = mWeakReference.get();
            if (theActivity != null) {
                switch (msg.what) {
                    // search results received
                    case 148:
                        getUserSearchBean mGetUserSearchBean = (getUserSearchBean) msg.obj;

                        // A non-empty result hides the prompt and appends each user; an empty one
                        // shows the prompt with a no-content message and leaves the list as it is.
                        if (mGetUserSearchBean.getData().size() > 0) {
                            theActivity.prompt.setVisibility(View.GONE);
                            for (int i = 0; i < mGetUserSearchBean.getData().size(); i++) {
                                theActivity.mDataBean = new getUserSearchBean.DataBean();

                                // Age, city, distance, height and job are replaced with a
                                // placeholder when empty, and every other field is copied as
                                // returned.
                                theActivity.mDataBean.setAge(Empty.isEmpty(mGetUserSearchBean.getData().get(i).getAge()) ? "未知" : mGetUserSearchBean.getData().get(i).getAge());
                                theActivity.mDataBean.setAvatarUrl(mGetUserSearchBean.getData().get(i).getAvatarUrl());
                                theActivity.mDataBean.setCity(Empty.isEmpty(mGetUserSearchBean.getData().get(i).getCity()) ? "未知" : mGetUserSearchBean.getData().get(i).getCity());
                                theActivity.mDataBean.setConnectRate(mGetUserSearchBean.getData().get(i).getConnectRate());
                                theActivity.mDataBean.setDistance(Empty.isEmpty(mGetUserSearchBean.getData().get(i).getDistance()) ? "未知" : mGetUserSearchBean.getData().get(i).getDistance());
                                theActivity.mDataBean.setHeight(Empty.isEmpty(mGetUserSearchBean.getData().get(i).getHeight()) ? "未知" : mGetUserSearchBean.getData().get(i).getHeight());
                                theActivity.mDataBean.setIsCertification(mGetUserSearchBean.getData().get(i).getIsCertification());
                                theActivity.mDataBean.setJob(Empty.isEmpty(mGetUserSearchBean.getData().get(i).getJob()) ? "未知" : mGetUserSearchBean.getData().get(i).getJob());
                                theActivity.mDataBean.setNickName(mGetUserSearchBean.getData().get(i).getNickName());
                                theActivity.mDataBean.setOnlineStatus(mGetUserSearchBean.getData().get(i).getOnlineStatus());
                                theActivity.mDataBean.setPrice(mGetUserSearchBean.getData().get(i).getPrice());
                                theActivity.mDataBean.setSignature(mGetUserSearchBean.getData().get(i).getSignature());
                                theActivity.mDataBean.setUserId(mGetUserSearchBean.getData().get(i).getUserId());
                                theActivity.mDataBean.setIsAttention(mGetUserSearchBean.getData().get(i).getIsAttention());
                                theActivity.mDataBean.setHasSayHello(mGetUserSearchBean.getData().get(i).getHasSayHello());
                                theActivity.mDataBean.setIsBanner(mGetUserSearchBean.getData().get(i).getIsBanner());
                                theActivity.mDataBean.setRoomId(mGetUserSearchBean.getData().get(i).getRoomId());
                                theActivity.data.add(theActivity.mDataBean);
                            }
                            // A full refresh is used because the list was cleared before this
                            // search was sent.
                            theActivity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        }else{
                            theActivity.prompt.setVisibility(View.VISIBLE);
                            theActivity.reminder.setText("暂无内容");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
