/*
 * Shows a paged, scrollable list of meeting records fetched from the server, and lets the user
 * open a chat or a profile from each row. onCreate binds the views, installs the load-more
 * listener, builds the adapter over the shared data list, then requests page 1. Each request goes
 * through initData to a new TokenPresent. The reply arrives in mTokenView, which appends rows,
 * moves pageIndex forward and shows or hides the empty-state prompt. Scrolling to the bottom calls
 * addData, which requests the page held in pageIndex unless the last reply was empty.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MissCallActivity extends BaseActivity {
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.finidText)
    ImageView finidText;
    /**
     * Next page number to request. It is set to 1 in onCreate and increases only after a reply
     * with code 0, so a failed page is requested again on the next load-more.
     */
    private int pageIndex;
    @BindView(R.id.recordText)
    TextView recordText;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    BaseRecyclerAdapter adapter;

    /**
     * Rows shown by the list. convert and the click handlers read it by position. After the clear
     * in onCreate, onSuccess only appends to it.
     */
    List<getMyAppointmentBean.DataBean> data = new ArrayList<>();
    /**
     * Scratch holder for the row being built in onSuccess; after the loop it refers to the last
     * row appended.
     */
    getMyAppointmentBean.DataBean mListBean;
    private TokenPresent mTokenPresent;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    /**
     * Set true when a page comes back with no rows. While it is true, load-more makes no request
     * and only stops the footer.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miss_call);
        ButterKnife.bind(this);
        // Views are bound by now, and this listener uses xrefreshview. initRecyclerView must run
        // before adapter.notifyDataSetChanged below, or adapter is still null.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();

        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        initData(pageIndex);
    }



    /**
     * Only load-more at the bottom is enabled and pull-down refresh is off, so onLoadMore is the
     * listener method that does any work.
     */
    private void setRecyclerViewRefreshLayout(){
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }


    private void setRecyclerViewClick(){
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With isLoading true the previous page was empty, so no request is sent and the
                // load-more state ends at once.
                if(isLoading==false) {
                    addData();
                }else{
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
     * The parameter shadows the field: the request uses the value passed in, while onSuccess and
     * onError read the field. Each call builds and starts a new TokenPresent, attaches mTokenView
     * to it and posts the JSON body with type 4 and the page number through meetingList.
     */
    private void initData(int pageIndex){
        mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("type",4);
        map.put("page",pageIndex);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mTokenPresent.meetingList(body);
    }

    /**
     * Receives replies to meetingList. Both paths end by calling stopLoadMore so the footer does
     * not stay in its loading state.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object result) {
            // -1 is only a starting value. Parsing sets either the real code, or -2 when the JSON
            // is not an object or has no code key. Any value other than 0 is handled as a failure.
            int response_code = -1;
            String json = new Gson().toJson(result);
            try {
                JSONObject jsonObject = new JSONObject(json);
                Object code = jsonObject.get("code");
                String change = code.toString();
                // The code goes through double and is rounded because Gson may have stored a
                // numeric code as a floating value: a code of 0.0 gives "0.0", then 0.
                response_code = (int) Math.round(Double.parseDouble(change));
            } catch (JSONException e) {
                e.printStackTrace();
                response_code = -2;
            }
            if(response_code==0) {
                getMyAppointmentBean goodBean = FastJsonTools.getBean(json, getMyAppointmentBean.class);
                // The empty state appears only for an empty first page. An empty later page leaves
                // the prompt hidden and the rows already loaded in place.
                if (pageIndex == 1 && goodBean.getData().size() <= 0) {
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
                if(goodBean.getData().size()==0){
                    isLoading = true;
                }else{
                    isLoading = false;
                }
                // Each server row is copied field by field into a new DataBean before it is
                // appended to data.
                for(int i=0;i < goodBean.getData().size();i++){
                    mListBean = new getMyAppointmentBean.DataBean();
                    mListBean.setAvatarUrl(goodBean.getData().get(i).getAvatarUrl());
                    mListBean.setNickName(goodBean.getData().get(i).getNickName());
                    mListBean.setLevel(goodBean.getData().get(i).getLevel());
                    mListBean.setDistance(goodBean.getData().get(i).getDistance());
                    mListBean.setMeetingDate(goodBean.getData().get(i).getMeetingDate());
                    mListBean.setMeetingDuration(goodBean.getData().get(i).getMeetingDuration());
                    mListBean.setMeetingFee(goodBean.getData().get(i).getMeetingFee());
                    mListBean.setGiftFee(goodBean.getData().get(i).getGiftFee());
                    mListBean.setMeetingStartTime(goodBean.getData().get(i).getMeetingStartTime());
                    mListBean.setMeetingType(goodBean.getData().get(i).getMeetingType());
                    mListBean.setAge(goodBean.getData().get(i).getAge());
                    mListBean.setLevelUrl(goodBean.getData().get(i).getLevelUrl());
                    mListBean.setOnline(goodBean.getData().get(i).getOnline());
                    mListBean.setMeetingId(goodBean.getData().get(i).getMeetingId());
                    mListBean.setMeetingStatus(goodBean.getData().get(i).getMeetingStatus());
                    mListBean.setMeetingStatusCn(goodBean.getData().get(i).getMeetingStatusCn());
                    mListBean.setUserId(goodBean.getData().get(i).getUserId());
                    data.add(mListBean);
                }
                if(goodBean.getData().size()>0) {
                    // The inserted range starts where the new rows begin. With 10 rows already
                    // listed and 10 received, data.size() is 20, so positions 10 to 19 are
                    // announced.
                    adapter.notifyItemRangeInserted(data.size() - goodBean.getData().size(), goodBean.getData().size());
                }
                pageIndex++;
            }else {
                // A failed first page shows the no-data prompt. A failed later page changes only
                // the footer, and pageIndex stays where it is.
                if (pageIndex == 1 && null != prompt && null != reminderImg && null != reminder) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            if(null!=xrefreshview){
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String errorNo) {
            booleanNet booleanNet = new booleanNet(MissCallActivity.this);
            // On the first page the prompt shows the no-network image when isNet() returns false
            // and the no-data image otherwise. On later pages the prompt is hidden.
            if(pageIndex==1) {
                if (null != prompt && null != reminderImg && null != reminder) {
                    if(!booleanNet.isNet()){
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else{
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            }else{
                if (null != prompt) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if(null!=xrefreshview){
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * convert ignores item and reads data by position, so data must hold a row for every position
     * the adapter reports.
     */
    private void initRecyclerView(){
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this,LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(MissCallActivity.this, data ,R.layout.onetoone_record_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.headUrl,data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText,data.get(position).getNickName());
                // Age is shown with a fixed suffix appended, so 25 gives "25岁".
                holder.setText(R.id.sexAndAgeText,data.get(position).getAge()+"岁");
                holder.setText(R.id.levelText,data.get(position).getLevel());
                holder.setText(R.id.locationText,data.get(position).getDistance());
                holder.setText(R.id.timeText,data.get(position).getMeetingStartTime());
                holder.setText(R.id.typeText,data.get(position).getMeetingStatusCn());
                // Status 4 gets color_CE57D0; every other status gets color_657390.
                if(data.get(position).getMeetingStatus()==4){
                    holder.setTextviewColor(R.id.typeText,ContextCompat.getColor(MissCallActivity.this,R.color.color_CE57D0));
                }else{
                    holder.setTextviewColor(R.id.typeText,ContextCompat.getColor(MissCallActivity.this,R.color.color_657390));
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // Both listeners capture the position at bind time. Tapping the row opens
                // ChatActivity as a one-to-one chat, with that row's user id and nickname passed
                // in a ChatInfo extra.
                holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatInfo chatInfo = new ChatInfo();
                        // 1 = one-to-one conversation
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(data.get(position).getUserId());
                        chatInfo.setChatName(data.get(position).getNickName());
                        Intent intent = new Intent(MissCallActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                    }
                });
                // Tapping the avatar opens ScrollingActivity with the row's userId as an extra.
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MissCallActivity.this,ScrollingActivity.class);
                        intent.putExtra("userId",data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the page in pageIndex, which onSuccess has already moved past the last page that
     * loaded.
     */
    private void addData(){
        initData(pageIndex);
    }

    /**
     * The back image finishes the activity; the record text opens OnetooneIphoneRecordActivity on
     * top of it.
     */
    @OnClick({R.id.finidText, R.id.recordText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.recordText:
                startActivity(new Intent(MissCallActivity.this, OnetooneIphoneRecordActivity.class));
                break;
        }
    }
}
