/*
 * Shows the user's one-to-one call records as a list that grows page by page. onCreate binds
 * views, sets up the load-more listener and the adapter, then requests page 1. Each request goes
 * through a fresh TokenPresent, and its result arrives in mTokenView. mTokenView appends the
 * page's items to data, notifies the adapter of the inserted range and advances pageIndex. Empty
 * or failed loads show a prompt instead, and an empty page sets isLoading so later
 * scroll-to-bottom events stop at once. Tapping a row opens a chat or a details screen depending
 * on meeting status.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMyAppointmentBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OnetooneIphoneRecordActivity extends BaseActivity {
    @BindView(R.id.finishImg)
    ImageView finishImg;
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
     * Set only from the size of the last code-0 page: an empty page sets it, a non-empty one
     * clears it, and errors leave it unchanged.
     */
    private boolean isLoading;//为true时不再加载更多

    private TokenPresent mTokenPresent;

    /**
     * One-based number of the next page to request; advanced only after a code-0 response, so a
     * failed load asks for the same page again.
     */
    private int pageIndex;

    /**
     * Backing list for the adapter; the shown code appends to it and clears it only in onCreate.
     */
    List<getMyAppointmentBean.DataBean> data = new ArrayList<>();
    BaseRecyclerAdapter adapter;

    /**
     * Scratch reference to the most recently copied item; every item in a page gets a new instance
     * before it is added to data.
     */
    getMyAppointmentBean.DataBean mListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onetoone_iphone_record);
        ButterKnife.bind(this);
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // The adapter must already have been created by initRecyclerView, or this notify call
        // would hit a null field.
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        initData(pageIndex);
    }

    private void setRecyclerViewRefreshLayout() {
        // Only bottom load-more is enabled, and it fires automatically at the end of the list;
        // pull-down refresh is off, which matches the empty onRefresh callbacks.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean b) {
                // When the last page came back empty, the footer is closed immediately instead of
                // sending another request.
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
        // A new presenter is created, started and given mTokenView on every request, including
        // each load-more.
        mTokenPresent = new TokenPresent(OnetooneIphoneRecordActivity.this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        // The body is a JSON object with a fixed type of 0 and the page number, for example type 0
        // and page 2 on the second load.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", 0);
        map.put("page", page);
        String mapStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        mTokenPresent.meetingList(body);
    }

    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(OnetooneIphoneRecordActivity.this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(OnetooneIphoneRecordActivity.this, data, R.layout.onetoone_record_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Each row reads data.get(position) rather than item, so it shows whatever data
                // holds at that position.
                holder.setYuanImageURI(R.id.headUrl, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, data.get(position).getNickName());
                holder.setText(R.id.sexAndAgeText, data.get(position).getAge() + "岁");
                holder.setText(R.id.levelText, data.get(position).getLevel());
                holder.setText(R.id.locationText, data.get(position).getDistance());
                holder.setText(R.id.timeText, data.get(position).getMeetingStartTime());
                holder.setText(R.id.typeText, data.get(position).getMeetingStatusCn());
                // Status 4 colors the status text with one color and every other status with a
                // second; the same check decides where a tap on the row goes.
                if (data.get(position).getMeetingStatus() == 4) {
                    holder.setTextviewColor(R.id.typeText, ContextCompat.getColor(OnetooneIphoneRecordActivity.this, R.color.color_CE57D0));
                } else {
                    holder.setTextviewColor(R.id.typeText, ContextCompat.getColor(OnetooneIphoneRecordActivity.this, R.color.color_657390));
                }

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status 4 record opens a one-to-one chat, built as a C2C ChatInfo with
                        // the other user's id and nickname; any other status opens the details
                        // screen with the meeting id passed as a string.
                        if (data.get(position).getMeetingStatus() == 4) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(data.get(position).getUserId());
                            chatInfo.setChatName(data.get(position).getNickName());
                            Intent intent = new Intent(OnetooneIphoneRecordActivity.this, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            startActivity(intent);
                        } else {
                            //进入详情页
                            Intent intent = new Intent(OnetooneIphoneRecordActivity.this, OnetooneIphoneDetailsActivity.class);
                            intent.putExtra("meetingId", "" + data.get(position).getMeetingId());
                            startActivity(intent);
                        }
                    }
                });
                // Tapping the avatar opens ScrollingActivity for that user whatever the meeting
                // status.
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(OnetooneIphoneRecordActivity.this, ScrollingActivity.class);
                        intent1.putExtra("userId", data.get(position).getUserId());
                        startActivity(intent1);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load-more reuses the same request path with the current pageIndex, which onSuccess has
     * already moved past the last loaded page.
     */
    private void addData() {
        initData(pageIndex);
    }

    /**
     * Created during construction, so it exists before onCreate's first initData attaches it to
     * the presenter.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object object) {
            // The response is serialized back to JSON so its code can be read generically. Numbers
            // may come out as decimals, so code is parsed as a double and rounded; for example
            // "0.0" becomes 0.
            String json = new Gson().toJson(object);//返回Json数据
            // Stays -2 when the code field is missing, which falls into the failure branch.
            int actionInt = -2;
            try {
                JSONObject jsonObject = new JSONObject(json);
                Object codeObject = jsonObject.get("code");
                actionInt = (int) Math.round(Double.parseDouble(codeObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (actionInt == 0) {
                getMyAppointmentBean getMyAppointmentBean = FastJsonTools.getBean(json, com.peldevel.liveapplication.GetDataBean.getMyAppointmentBean.class);

                // On the first page an empty result shows the no-data prompt, while a non-empty
                // first page or any later page hides it; the null checks skip this when the bound
                // views are null.
                if (pageIndex == 1) {
                    if (getMyAppointmentBean.getData().size() <= 0) {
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
                } else {
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }

                }

                // An empty page stops further load-more requests; a page with items resets the
                // flag so scrolling can load again.
                if (getMyAppointmentBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                for (int i = 0; i < getMyAppointmentBean.getData().size(); i++) {
                    mListBean = new getMyAppointmentBean.DataBean();
                    mListBean.setAvatarUrl(getMyAppointmentBean.getData().get(i).getAvatarUrl());
                    mListBean.setNickName(getMyAppointmentBean.getData().get(i).getNickName());
                    mListBean.setLevel(getMyAppointmentBean.getData().get(i).getLevel());
                    mListBean.setDistance(getMyAppointmentBean.getData().get(i).getDistance());
                    mListBean.setMeetingDate(getMyAppointmentBean.getData().get(i).getMeetingDate());
                    mListBean.setMeetingDuration(getMyAppointmentBean.getData().get(i).getMeetingDuration());
                    mListBean.setMeetingFee(getMyAppointmentBean.getData().get(i).getMeetingFee());
                    mListBean.setGiftFee(getMyAppointmentBean.getData().get(i).getGiftFee());
                    mListBean.setMeetingStartTime(getMyAppointmentBean.getData().get(i).getMeetingStartTime());
                    mListBean.setMeetingType(getMyAppointmentBean.getData().get(i).getMeetingType());
                    mListBean.setAge(getMyAppointmentBean.getData().get(i).getAge());
                    mListBean.setLevelUrl(getMyAppointmentBean.getData().get(i).getLevelUrl());
                    mListBean.setOnline(getMyAppointmentBean.getData().get(i).getOnline());
                    mListBean.setMeetingId(getMyAppointmentBean.getData().get(i).getMeetingId());
                    mListBean.setMeetingStatus(getMyAppointmentBean.getData().get(i).getMeetingStatus());
                    mListBean.setMeetingStatusCn(getMyAppointmentBean.getData().get(i).getMeetingStatusCn());
                    mListBean.setUserId(getMyAppointmentBean.getData().get(i).getUserId());
                    data.add(mListBean);
                }
                if (getMyAppointmentBean.getData().size() > 0) {
                    // Only the new tail is announced. With 10 rows shown and 5 received, data
                    // grows to 15 and the range starts at 15 - 5 = 10 with count 5.
                    adapter.notifyItemRangeInserted(data.size() - getMyAppointmentBean.getData().size(), getMyAppointmentBean.getData().size());
                }

                // Advanced on every code-0 response, empty pages included.
                pageIndex++;
            } else {//请求数据失败
                // A non-zero code shows the no-data prompt on any page, and pageIndex stays the
                // same, so the next load repeats the page.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }


            }
            // The footer is closed on every outcome; the null check skips this when the view field
            // has been cleared.
            if (xrefreshview != null) {
                xrefreshview.stopLoadMore();
            }

        }

        @Override
        public void onError(String errorMessage) {
            // On the first page, connectivity decides between the no-network and no-data prompt.
            // Later pages just hide the prompt so the rows already loaded stay visible, and
            // pageIndex is not advanced.
            booleanNet mbooleanNet = new booleanNet(OnetooneIphoneRecordActivity.this);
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

    @OnClick(R.id.finishImg)
    public void onViewClicked() {
        finish();
    }
}
