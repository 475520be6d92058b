/*
 * Shows the user's group-chat entries, fetched again on every resume through NetworkRequest.group,
 * whose reply reaches a handler as message 119 and rebuilds the list. Each outer row either shows
 * an image that opens group creation or holds a nested list of groups. The nested rows choose
 * their join label, background and click target from the row's hasJoin flag and each group's
 * status. Clicks open the create, hot-chat, join or chat screens.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getGroupBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyGroupChatActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.finidText)
    ImageView finidText;
    /**
     * Receives the group list reply on the main thread; it holds the activity only weakly.
     */
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    /**
     * mItemBaseRecyclerAdapter is overwritten by each setImgAdapter call, and convert hands it to
     * the row right after creating it, so each row gets its own adapter.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter,mItemBaseRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_chat);
        ButterKnife.bind(this);
        mNetworkRequest=new NetworkRequest(MyGroupChatActivity.this);
        mMyHandler=new MyHandler(MyGroupChatActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, including a return from screens started here, and each
        // reply replaces the adapter with a fresh one.
        mNetworkRequest.group(mMyHandler);
    }

    /**
     * Builds a new layout manager and outer adapter on each reply, replacing whatever the
     * RecyclerView showed before.
     */
    private void setAdapter(List<getGroupBean.DataBean> list){
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(MyGroupChatActivity.this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mBaseRecyclerAdapter=new BaseRecyclerAdapter(MyGroupChatActivity.this,list,R.layout.group_chat_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object result, final int position, boolean isScrolling) {
                holder.setText(R.id.group_nameText,list.get(position).getTitle());
                // Both branches set visibility because recycled holders keep the state of the row
                // they last showed; only the row with the hot-chat title shows the look link.
                if(list.get(position).getTitle().equals("火热聊天中")){
                    holder.setextviewVisibility(R.id.group_lookText,View.VISIBLE);
                }else{
                    holder.setextviewVisibility(R.id.group_lookText,View.GONE);
                }
                // A non-empty image marks the create-group entry: it shows the image and hides the
                // nested list; any other row does the reverse.
                if(!Empty.isEmpty(list.get(position).getImage())){
                    holder.setImageviewVisibility(R.id.createGroupImg,View.VISIBLE);
                    holder.getRecycview(R.id.group_recyclerView).setVisibility(View.GONE);
                    holder.setImgURI(R.id.createGroupImg,list.get(position).getImage());
                }else{
                    holder.setImageviewVisibility(R.id.createGroupImg,View.GONE);
                    holder.getRecycview(R.id.group_recyclerView).setVisibility(View.VISIBLE);
                    // setImgAdapter must run first because it assigns mItemBaseRecyclerAdapter,
                    // which the next line attaches to this row's nested RecyclerView.
                    setImgAdapter(list.get(position).getList(),list.get(position).getHasJoin());
                    holder.setGroupChatRecyclerView(R.id.group_recyclerView,mItemBaseRecyclerAdapter);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object result, int position) {
                // The create image starts CreateGroupChatActivity with the "create" flag and an
                // empty groupId, since no group exists yet.
                holder.ImageViewOnClick(R.id.createGroupImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(MyGroupChatActivity.this,CreateGroupChatActivity.class);
                        intent.putExtra("falg","create");
                        intent.putExtra("groupId","");
                        startActivity(intent);
                    }
                });

                // The look link opens HotChatActivity for the hot group type, with an empty
                // userId.
                holder.TextViewViewOnClick(R.id.group_lookText).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       Intent intent=new Intent(MyGroupChatActivity.this,HotChatActivity.class);
                       intent.putExtra("title","火热聊天中");
                       intent.putExtra("userId","");
                       intent.putExtra("groupType","HOTGROUP");
                       startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * hasJoin applies to every group in mList; "1" shows the status-based label and "0" the join
     * label, and any other value leaves the label as the layout or a recycled row set it.
     */
    private void setImgAdapter(List<getGroupBean.DataBean.ListBean> mList,final String hasJoin){
        mItemBaseRecyclerAdapter=new BaseRecyclerAdapter(MyGroupChatActivity.this,mList,R.layout.group_chat_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object result, final int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.groupImg,mList.get(position).getAvatarUrl());
                holder.setText(R.id.groupNameText,mList.get(position).getName());
                // Counts get a person suffix, so a female count of 5 shows as "5人".
                holder.setText(R.id.groupGirlText,mList.get(position).getFemaleNum()+"人");
                holder.setText(R.id.groupAllPeopleText,mList.get(position).getTotalNum()+"人");
                holder.setText(R.id.groupSignText,mList.get(position).getNotice());
                // For example hasJoin "1" with status "0" shows the pending label and background;
                // hasJoin "1" with any other status shows the enter-group label.
                if(hasJoin.equals("1")){
                    if(mList.get(position).getStatus().equals("0")){
                        holder.setText(R.id.joinGroupText,"审核中");
                        holder.setTextviewBackgroundResource(R.id.joinGroupText,R.drawable.shengroupdrawable);

                    }else{
                        holder.setText(R.id.joinGroupText,"进群");
                        holder.setTextviewBackgroundResource(R.id.joinGroupText,R.drawable.joingroupdrawable);
                    }
                }else if(hasJoin.equals("0")){
                    holder.setText(R.id.joinGroupText,"加入");
                    holder.setTextviewBackgroundResource(R.id.joinGroupText,R.drawable.onetoonepagerback);
                }
                
            }
            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object result, final int position) {
                holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click follows the same branching as convert: a pending group only
                        // shows a toast, a joined group opens its chat, and an unjoined group
                        // opens the join screen.
                        if(hasJoin.equals("1")) {
                            if (mList.get(position).getStatus().equals("0")) {
                                new ToastUtil(MyGroupChatActivity.this, "资料已提交，待审核通过后生效");
                            } else {
                                // ChatInfo marks the conversation as a group chat and carries the
                                // groupId and name that ChatActivity receives as the "chatInfo"
                                // extra.
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                                chatInfo.setId(mList.get(position).getGroupId());
                                chatInfo.setChatName(mList.get(position).getName());
                                Intent intent = new Intent(MyGroupChatActivity.this, ChatActivity.class);
                                intent.putExtra("chatInfo", chatInfo);
                                startActivity(intent);
                            }
                        }else if(hasJoin.equals("0")){
                            Intent intent=new Intent(MyGroupChatActivity.this,JoinGroupChatActivity.class);
                            intent.putExtra("groupId",mList.get(position).getGroupId());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
    }

    /**
     * Static, with a weak reference, so a pending message does not keep a finished activity alive;
     * messages arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyGroupChatActivity> mWeakReference;
        public MyHandler(MyGroupChatActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            MyGroupChatActivity activity = mWeakReference.get();
            if (activity != null) {
                // Only message 119 is handled, and its obj is cast to getGroupBean, so the sender
                // must post that type with this code.
                if (msg.what==119) {
                    activity.setAdapter(((getGroupBean)msg.obj).getData());
                }
            }
        }
    }
    /**
     * The back image closes the screen.
     */
    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }
}
