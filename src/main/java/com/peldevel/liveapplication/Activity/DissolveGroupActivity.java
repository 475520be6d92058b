/*
 * Shows a group's details and lets the user dissolve the group. Each onResume asks NetworkRequest
 * for the details of the group id taken from the intent. The reply arrives in MyHandler as message
 * 120, which fills the header, the stats list and the member list and then sets up the popup. The
 * right header image opens that popup, its option opens a confirm dialog, and confirming sends a
 * DESTROYGROUP request. The 122 reply to that request deletes the local conversation and closes
 * the page.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getGroupDetailBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 功能描述: 群属性设置页面
 */
public class DissolveGroupActivity extends BaseActivity {
    /**
     * Confirmation dialog for dissolving; its texts and buttons are set once, in
     * setCustomBaseDialog.
     */
    CustomBaseDialog mCustomBaseDialog;
    CustomBaseDialog mNoticeCustomBaseDialog;
    @BindView(R.id.frameLayout)
    LinearLayout frameLayout;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.groupRela)
    RelativeLayout groupRela;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.noticeText)
    TextView noticeText;
    @BindView(R.id.groupAllPeopleText)
    TextView groupAllPeopleText;
    @BindView(R.id.groupMessageRecyclerView)
    RecyclerView groupMessageRecyclerView;
    @BindView(R.id.groupPeopleRecyclerView)
    RecyclerView groupPeopleRecyclerView;
    @BindView(R.id.lookPeopleRela)
    RelativeLayout lookPeopleRela;

    /**
     * Popup opened from rightImg. Its labels and listeners are set only after group details
     * arrive.
     */
    private MyPopWindow myClickPopWindow;

    BaseRecyclerAdapter mBaseRecyclerAdapter;
    BaseRecyclerAdapter mPeoPleBaseRecyclerAdapter;
    private MyHandler mMyHandler;


    /**
     * Read from the "groupId" extra. If the extra is absent this is null, and it is passed as-is
     * to both requests and to every screen opened from here.
     */
    String GroupId;
    private NetworkRequest mNetworkRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dissolve_group);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        GroupId = getIntent().getStringExtra("groupId");
        myClickPopWindow = new MyPopWindow(frameLayout, this, R.layout.group_member_click_layout);
        myClickPopWindow.setPopupWindow(0);
        // Width comes from ScaleUtils.px2dp of 286. Height -2 is the value of WRAP_CONTENT, so the
        // dialog's height fits its content.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), -2);
        setCustomBaseDialog();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, not only at creation. Group name, notice and members
        // are therefore reloaded after the edit, invite or member screens opened from here close.
        mNetworkRequest.groupDetail(GroupId, mMyHandler);
    }

    /**
     * 功能描述:提示布局
     */
    public void setCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "解散群聊");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "解散后数据无法恢复，确定退出该群聊吗？");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "解散");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> {
            mCustomBaseDialog.setCalcel();
        });
        // The dialog closes before the server request is sent. The local conversation is deleted
        // and the page finishes only when the 122 reply arrives.
        mCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            mCustomBaseDialog.setCalcel();
            mNetworkRequest.managerGroupMember("", GroupId, "DESTROYGROUP", mMyHandler);
        });
    }

    /**
     * Called on every 120 reply, so it runs again after each onResume. It hides jubaoLinear,
     * relabels the text view, and makes loginOutLinear close the popup and then show the confirm
     * dialog.
     */
    private void setIconClickPopWindow() {
        myClickPopWindow.setLinearVisibility(R.id.jubaoLinear, View.GONE);
        myClickPopWindow.setTextViewData(R.id.text, "解散群聊");

        myClickPopWindow.addViewOnclick(R.id.loginOutLinear, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickPopWindow.destoryWindow();
                mCustomBaseDialog.setShowCancel(DissolveGroupActivity.this);
            }
        });
        myClickPopWindow.addViewOnclick(R.id.cancelText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickPopWindow.destoryWindow();
            }
        });
    }

    /**
     * The count label has the form "(current/total)"; for example, 5 of 200 gives "(5/200)". Both
     * lists get new layout managers and adapters on every call, replacing the previous ones.
     */
    private void setData(getGroupDetailBean.DataBeanX tDataBeanX) {
        new GlideUtil().setCircleImg(tDataBeanX.getAvatarUrl(), headImg);
        nameText.setText(tDataBeanX.getName());
        noticeText.setText(tDataBeanX.getNotice());
        groupAllPeopleText.setText("(" + tDataBeanX.getCurrentNum() + "/" + tDataBeanX.getTotalNum() + ")");
        setBaseRecyclerAdapter(tDataBeanX.getData());
        setPeopleBaseRecyclerAdapter(tDataBeanX.getMemberList());
    }

    /**
     * Scrolling is turned off, so this list does not scroll by itself. Each row shows a value and
     * a title, and row clicks do nothing.
     */
    private void setBaseRecyclerAdapter(List<getGroupDetailBean.DataBeanX.DataBean> tDataBeanList) {
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, 3);
        mMyLinearLayoutManager.setScrollEnabled(false);
        groupMessageRecyclerView.setLayoutManager(mMyLinearLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<getGroupDetailBean.DataBeanX.DataBean>(this,
                tDataBeanList, R.layout.group_message_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getGroupDetailBean.DataBeanX.DataBean item, int position,
                                boolean isScrolling) {
                holder.setText(R.id.itemNumberText, item.getValue());
                holder.setText(R.id.itemText, item.getTitle());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getGroupDetailBean.DataBeanX.DataBean item,
                                       int position) {

            }
        };
        groupMessageRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }


    private void setPeopleBaseRecyclerAdapter(List<getGroupDetailBean.DataBeanX.MemberListBean> tDataBeanList) {
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, 4);
        mMyLinearLayoutManager.setScrollEnabled(false);
        groupPeopleRecyclerView.setLayoutManager(mMyLinearLayoutManager);

        // The member list is changed in place so that it holds an invite cell, marked by an empty
        // avatar URL. With fewer than four members a blank member is appended, so two members give
        // three items with the invite cell last. With four or more, the fourth member's avatar is
        // blanked instead, so six members stay six items: item 3 becomes the invite cell while
        // items 4 and 5 still show as members. An empty list gives one item that is both first and
        // the invite cell.
        getGroupDetailBean.DataBeanX.MemberListBean mMemberListBean = new getGroupDetailBean.DataBeanX.MemberListBean();
        if (tDataBeanList.size() < 4) {
            mMemberListBean.setAvatarUrl("");
            tDataBeanList.add(mMemberListBean);
        } else {
            tDataBeanList.get(3).setAvatarUrl("");
        }

        mPeoPleBaseRecyclerAdapter = new BaseRecyclerAdapter<getGroupDetailBean.DataBeanX.MemberListBean>(this,
                tDataBeanList, R.layout.group_member_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getGroupDetailBean.DataBeanX.MemberListBean item, int position,
                                boolean isScrolling) {
                // Only position 0 shows the qunzhuText label, whichever member is there.
                if (position == 0) {
                    holder.setTextviewVision(R.id.qunzhuText, View.VISIBLE);
                } else {
                    holder.setTextviewVision(R.id.qunzhuText, View.INVISIBLE);
                }
                // An empty avatar URL is the only marker for the invite cell, so a real member
                // whose avatar is empty also renders and clicks as the invite cell.
                if (Empty.isEmpty(item.getAvatarUrl())) {
                    holder.setImageResource(R.id.headImg, R.mipmap.addpeople);
                    holder.setText(R.id.nameText, "邀请群成员");
                } else {
                    holder.setYuanImageURI(R.id.headImg, item.getAvatarUrl());
                    holder.setText(R.id.nameText, item.getNickName());
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getGroupDetailBean.DataBeanX.MemberListBean item,
                                       int position) {
                holder.ImageViewOnClick(R.id.headImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same test as in convert: the invite cell opens FriendListActivity with
                        // the "GroupId" extra, and any other cell opens ScrollingActivity with
                        // that member's user id.
                        if (Empty.isEmpty(item.getAvatarUrl())) {
                            Intent mIntent = new Intent(DissolveGroupActivity.this, FriendListActivity.class);
                            mIntent.putExtra("GroupId", GroupId);
                            startActivity(mIntent);
                        } else {
                            Intent mIntent = new Intent(DissolveGroupActivity.this, ScrollingActivity.class);
                            mIntent.putExtra("userId", item.getUserId());
                            startActivity(mIntent);
                        }
                    }
                });
            }
        };
        groupPeopleRecyclerView.setAdapter(mPeoPleBaseRecyclerAdapter);
    }

    /**
     * groupRela opens CreateGroupChatActivity with "falg" set to "change" and the id under
     * "groupId". lookPeopleRela passes the id under "GroupId" instead.
     */
    @OnClick({R.id.rightImg, R.id.groupRela, R.id.lookPeopleRela, R.id.finishImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightImg:
                // 设置icon点击弹窗展示

                myClickPopWindow.setPopWindowLocation();

                break;
            case R.id.groupRela:
                Intent mIntent = new Intent(this, CreateGroupChatActivity.class);
                mIntent.putExtra("falg", "change");
                mIntent.putExtra("groupId", GroupId);
                startActivity(mIntent);
                break;
            case R.id.lookPeopleRela:
                Intent mIntent2 = new Intent(this, GroupMemberActivity.class);
                mIntent2.putExtra("GroupId", GroupId);
                startActivity(mIntent2);
                break;
            case R.id.finishImg:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the popup and dialogs here keeps their windows from outliving the activity.
        super.onDestroy();
        myClickPopWindow.destoryWindow();
        if (mNoticeCustomBaseDialog != null) {
            mNoticeCustomBaseDialog.setCalcel();
        }
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }

    /**
     * 定义一个静态的HanlderActivity
     */
    public static class MyHandler extends Handler {
        /**
         * Weak, so a reply that arrives after the activity is gone neither keeps it in memory nor
         * touches its views.
         */
        WeakReference<DissolveGroupActivity> mWeakReference;

        public MyHandler(DissolveGroupActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            DissolveGroupActivity mActivity = mWeakReference.get();
            if (mActivity == null) return;

            switch (msg.what) {
                // group detail loaded
                case 120:
                    getGroupDetailBean mgetGroupDetailBean = (getGroupDetailBean) msg.obj;
                    // The popup is configured after the data is shown. Tapping rightImg before the
                    // first reply shows it with its labels and listeners not yet set.
                    mActivity.setData(mgetGroupDetailBean.getData());
                    mActivity.setIconClickPopWindow();
                    break;
                // group dissolved
                case 122:
                    // Removes the dissolved group's conversation on this device before the toast
                    // and finish.
                    ConversationManagerKit.getInstance().deleteConversation(mActivity.GroupId, true);
                    new ToastUtil(mActivity, "群聊已解散");
                    mActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
