/*
 * Shows a summary after a live room ends, with stream time, today's total minutes, gift, fan and
 * giver totals, and a horizontal list of givers. onCreate reads liveId, type and roomId from the
 * Intent and requests the data through NetworkRequest, with MyHandler as the callback. Message 43
 * carries a getCloseRoomOverBean, whose data goes to setxiaboCloseData to fill the views and build
 * the list adapter. Tapping a giver's avatar opens ScrollingActivity for that user. moreText opens
 * MyAudienceActivity with the same liveId, and closeRoom finishes the activity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;

public class ThreeZhiboCloseActivity extends BaseActivity{
    @BindView(R.id.headBackImg)
    ImageView headBackImg;
    @BindView(R.id.closeRoom)
    ImageView closeRoom;
    @BindView(R.id.peopleUrl)
    ImageView peopleUrl;
    @BindView(R.id.zhiboTime)
    TextView zhiboTime;
    @BindView(R.id.todayTimeText)
    TextView todayTimeText;
    @BindView(R.id.bananaNum)
    TextView bananaNum;
    @BindView(R.id.guanZhuNum)
    TextView guanZhuNum;
    @BindView(R.id.sendGiftNum)
    TextView sendGiftNum;
    @BindView(R.id.sendGiftNumText)
    TextView sendGiftNumText;
    @BindView(R.id.moreText)
    TextView moreText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * liveId is used twice: it goes into the request and is reused by onClick to open the audience
     * list.
     */
    private String liveId;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    private String type;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_zhibo_close);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        mNetworkRequest = new NetworkRequest(this);
        // The handler must be created before the request below, because it receives the reply.
        mMyHandler = new MyHandler(this);

        liveId = getIntent().getStringExtra("liveId");
        type = getIntent().getStringExtra("type");
        roomId = getIntent().getStringExtra("roomId");// 直播间Id

        mNetworkRequest.liveRoomOverData(liveId, type, roomId, mMyHandler);

    }

    /**
     * Runs only when MyHandler receives message 43. Appending "" turns each value into a String,
     * so setText never takes the int overload that would treat the value as a resource id. For
     * example, today's total of 45 shows the label, then 45, then the minutes suffix. The avatar
     * URL serves both the round head image and the headBackImg background.
     */
    private void setxiaboCloseData(getCloseRoomOverBean.DataBean mDataBean) {
        zhiboTime.setText(mDataBean.getLiveTime());
        new GlideUtil().setCircleStrickImg(mDataBean.getAvatarUrl(), peopleUrl, R.color.white);
        todayTimeText.setText("今日累计直播时长" + mDataBean.getTodayLiveTimes()+"分钟");
        bananaNum.setText(mDataBean.getGiftTotal() + "");
        guanZhuNum.setText(mDataBean.getFansTotal() + "");
        sendGiftNum.setText(mDataBean.getGiverTotal() + "");
        sendGiftNumText.setText(mDataBean.getGiverTotal() + "位观众给你送礼喔");
        new GlideUtil().setBlurImg(mDataBean.getAvatarUrl(), headBackImg, 10);
        // A new adapter is built each time data arrives. The rows read their fields by position
        // from mDataBean.getList(), not from item. mDataBean is captured by the anonymous class,
        // so it must stay effectively final.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(this,mDataBean.getList(), R.layout.xiabo_item_layout) {
            @Override
            public void convert (final BaseRecyclerHolder holder, Object item, final int position,boolean isScrolling){
                holder.setYuanImageURI(R.id.headUrl, mDataBean.getList().get(position).getAvatarUrl());
                holder.setText(R.id.nameText, mDataBean.getList().get(position).getNickName());
                holder.setText(R.id.bananaNumText, mDataBean.getList().get(position).getLiwu());
            }
            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                // Each row's headUrl gets its own listener that captures position, so a tap opens
                // the profile of the giver shown in that row.
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ThreeZhiboCloseActivity.this,ScrollingActivity.class);
                        intent.putExtra("userId",mDataBean.getList().get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        // A horizontal LinearLayoutManager lays out the givers side by side, and the RecyclerView
        // scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置水平展示
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * One handler serves both bound ids; it switches on the clicked view's id.
     */
    @OnClick({R.id.closeRoom, R.id.moreText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeRoom://关闭直播
                finish();
                break;
            case R.id.moreText://查看更多场观
                // The audience screen gets the same liveId that was used for this summary request.
                Intent intent=new Intent(this,MyAudienceActivity.class);
                intent.putExtra("liveId",liveId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Follows the same weak-reference pattern as the request reply, so a pending reply does not
     * keep a finished activity alive.
     */
    public static class MyHandler extends Handler {

        WeakReference<ThreeZhiboCloseActivity> mWeakReference;

        public MyHandler(ThreeZhiboCloseActivity activity) {
            mWeakReference = new WeakReference<ThreeZhiboCloseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ThreeZhiboCloseActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                // Only what 43 is handled. msg.obj is cast to getCloseRoomOverBean, and any other
                // type throws here.
                switch (msg.what) {
                    case 43://直播间关闭页面
                        getCloseRoomOverBean msglist= (getCloseRoomOverBean) msg.obj;
                        mActivity.setxiaboCloseData(msglist.getData());

                        break;
                }
            }
        }
    }
}
