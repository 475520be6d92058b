/*
 * Shows the gifts a user has received. onCreate reads userId from the intent, attaches an adapter
 * to an empty list and requests the gift list. MyHandler receives the reply as message 102. It
 * sets the total, appends a copy of each entry to data and refreshes the adapter. The adapter and
 * the handler share the same data list, so rows appear only after notifyDataSetChanged.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getAllGiftBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GiftArkActivity extends BaseActivity {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.giftNum)
    TextView giftNum;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    MyHandler mMyHandler;

    /**
     * Backing list shared by the adapter and the handler. The adapter reads rows from it by
     * position.
     */
    List<getAllGiftBean.DataBean.ListBean>data;
    private NetworkRequest mNetworkRequest;
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_ark);
        ButterKnife.bind(this);
        userId=getIntent().getStringExtra("userId");
        mNetworkRequest=new NetworkRequest(GiftArkActivity.this);
        mMyHandler=new MyHandler(GiftArkActivity.this);
        // Must be created before setAdapter, because the adapter is given this same list that the
        // handler later fills.
        data=new ArrayList<>();
        setAdapter();
        mNetworkRequest.receivedGiftList(userId,mMyHandler);
    }
    private void setAdapter() {
        MyLinearLayoutManager myLinearLayoutManager=new MyLinearLayoutManager(GiftArkActivity.this,4);
        recyclerView.setLayoutManager( myLinearLayoutManager);
        mBaseRecyclerAdapter=new BaseRecyclerAdapter(GiftArkActivity.this,data,R.layout.gift_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object o, int position, boolean b) {
                // Reads the row from data by position rather than from the item argument. This
                // works only while data is the list the adapter was given.
                holder.setText(R.id.giftNameText,data.get(position).getGiftName());
                holder.setText(R.id.giftNum,"x"+data.get(position).getGiftNumber());
                holder.setNoCropImgURI(R.id.giftImg,data.get(position).getGiftIcon());
            }
            @Override
            public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object o, int i) {
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }
    @OnClick(R.id.finishImg)
    public void onClick() {
        finish();
    }
    /**
     * Static, and holds the activity only through a weak reference. A reply that arrives after the
     * activity is collected is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<GiftArkActivity> mWeakReference;
        public MyHandler(GiftArkActivity mainActivity) {
            mWeakReference = new WeakReference<GiftArkActivity>(mainActivity);
        }

        @Override
        public void handleMessage( Message msg) {
            final GiftArkActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                   //查询用户收到的礼物列表
                    case 102:
                        getAllGiftBean mgetAllGiftBean= (getAllGiftBean) msg.obj;
                        activity.giftNum.setText(mgetAllGiftBean.getData().getTotal());
                        // Entries are appended, not replaced, so a second reply would add its rows
                        // again. An empty list adds nothing but still refreshes the adapter.
                        for (int i=0;i<mgetAllGiftBean.getData().getList().size();i++){

                            // Copies only the icon, name, number and price into a new ListBean for
                            // each received entry.
                            getAllGiftBean.DataBean.ListBean mListBean=new getAllGiftBean.DataBean.ListBean();
                            mListBean.setGiftIcon(mgetAllGiftBean.getData().getList().get(i).getGiftIcon());
                            mListBean.setGiftName(mgetAllGiftBean.getData().getList().get(i).getGiftName());
                            mListBean.setGiftNumber(mgetAllGiftBean.getData().getList().get(i).getGiftNumber());
                            mListBean.setGiftPrice(mgetAllGiftBean.getData().getList().get(i).getGiftPrice());
                            activity.data.add(mListBean);
                        }
                        activity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        break;
                }




            }
        }
    }
}
