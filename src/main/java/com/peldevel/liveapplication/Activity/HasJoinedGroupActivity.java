/*
 * Shows the details of a group the user has already joined and lets them quit it. onCreate reads
 * the group id from the launching Intent and asks NetworkRequest for the group detail. It also
 * builds the notice dialog, the quit-confirmation dialog and the pop-up menu. Replies come back as
 * Messages to the static MyHandler. On the detail reply the handler fills the header, the stats
 * list and the member strip, and only then wires the menu's buttons; on the quit reply it deletes
 * the group's conversation and closes the screen. GroupId is shared by every request and every
 * screen started from here.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class HasJoinedGroupActivity extends BaseActivity {

    @BindView(R.id.urlBackImg)
    ImageView urlBackImg;
    @BindView(R.id.urlImg)
    ImageView urlImg;
    @BindView(R.id.noticeText)
    TextView noticeText;
    @BindView(R.id.lookNoticeText)
    TextView lookNoticeText;
    @BindView(R.id.groupMessageRecyclerView)
    RecyclerView groupMessageRecyclerView;
    @BindView(R.id.groupAllPeopleText)
    TextView groupAllPeopleText;
    @BindView(R.id.lookPeopleRela)
    RelativeLayout lookPeopleRela;
    @BindView(R.id.groupPeopleRecyclerView)
    RecyclerView groupPeopleRecyclerView;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    BaseRecyclerAdapter mPeoPleBaseRecyclerAdapter;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Handler passed to every NetworkRequest call; it holds this activity only through a weak
     * reference.
     */
    private MyHandler mMyHandler;
    /**
     * Taken from the "groupId" extra; it is null if that extra is absent, and is passed unchanged
     * to every request and to every screen started from here.
     */
    String GroupId;
    private NetworkRequest mNetworkRequest;
    /**
     * Menu opened by rightImg; its buttons get listeners only after a detail reply has been
     * handled.
     */
    private MyPopWindow myClickPopWindow;
    /**
     * Dialog showing the full notice; its content is copied from noticeText each time it is
     * opened.
     */
    CustomBaseDialog mNoticeCustomBaseDialog;
    /**
     * Quit confirmation dialog; confirming it sends the quit request.
     */
    CustomBaseDialog mCustomBaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_joined_group);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        //设置文字下划线
        lookNoticeText.getPaint().setFlags(lookNoticeText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        GroupId = getIntent().getStringExtra("groupId");
        // The request is sent before the dialogs and the menu below exist; its reply is delivered
        // as a Message to mMyHandler, which is created on this thread.
        mNetworkRequest.groupDetail(GroupId, mMyHandler);

        //设置弹窗
        mNoticeCustomBaseDialog = new CustomBaseDialog(this,
                R.layout.look_group_notice_layout,
                new ScaleUtils().px2dp(this, 286),
                new ScaleUtils().px2dp(this, 270));
        // Only the cancel button of the notice dialog gets a listener, and it just closes the
        // dialog.
        mNoticeCustomBaseDialog.addViewOnclick(R.id.calcelText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNoticeCustomBaseDialog.setCalcel();
            }
        });

        // The menu is anchored to frameLayout, the page's root layout.
        myClickPopWindow = new MyPopWindow(frameLayout, this, R.layout.group_member_click_layout);
        myClickPopWindow.setPopupWindow(0.0F);

        mCustomBaseDialog = new CustomBaseDialog(this,
                R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Texts and listeners are filled in now so the dialog is ready before the menu can open
        // it.
        setCustomBaseDialog();
    }

    /**
     * Confirming first closes the dialog and then sends the "QUITGROUP" request; the handler
     * treats its reply as message 121.
     */
    public void setCustomBaseDialog() {
        //设置弹窗文案
        mCustomBaseDialog.setTextViewData(R.id.titleText, "退出群聊");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "退出后数据无法恢复，确定退出该群聊吗？");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "退出");
        //设置监听事件
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, (view) -> {
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, (view) -> {
            mCustomBaseDialog.setCalcel();
            mNetworkRequest.joinAndQuitGroup(GroupId, "QUITGROUP", mMyHandler);//退出群聊

        });

    }

    /**
     * Each button closes the menu first. Report opens JubaoActivity with the group id as
     * "contentId" and type "5", quit opens the confirmation dialog, and cancel only closes the
     * menu. This runs on every detail reply, not once in onCreate.
     */
    private void setIconClickPopWindow() {
        myClickPopWindow.addViewOnclick(R.id.jubaoLinear, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickPopWindow.destoryWindow();
                Intent intent = new Intent(HasJoinedGroupActivity.this, JubaoActivity.class);
                intent.putExtra("contentId", GroupId);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        });

        myClickPopWindow.addViewOnclick(R.id.loginOutLinear, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickPopWindow.destoryWindow();
                mCustomBaseDialog.setShowCancel(HasJoinedGroupActivity.this);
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
     * The blurred backdrop (radius argument 10) and the circular avatar both load from the same
     * URL. The member count is shown as "(current/total)", so 5 of 50 gives "(5/50)".
     */
    private void setData(getGroupDetailBean.DataBeanX dataBeanX) {
        titleText.setText(dataBeanX.getName());
        new GlideUtil().setBlurImg(dataBeanX.getAvatarUrl(), urlBackImg, 10);
        new GlideUtil().setCircleStrickImg(dataBeanX.getAvatarUrl(), urlImg,R.color.wheat);
        noticeText.setText(dataBeanX.getNotice());
        groupAllPeopleText.setText("(" + dataBeanX.getCurrentNum() + "/" + dataBeanX.getTotalNum() + ")");
        setBaseRecyclerAdapter(dataBeanX.getData());
        setPeopleBaseRecyclerAdapter(dataBeanX.getMemberList());
    }

    /**
     * Scrolling is disabled, so the list does not scroll on its own inside the page. Rows have no
     * click action.
     */
    private void setBaseRecyclerAdapter(List<getGroupDetailBean.DataBeanX.DataBean> list) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, 3);
        manager.setScrollEnabled(false);
        groupMessageRecyclerView.setLayoutManager(manager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, list, R.layout.group_message_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Rows read from the captured list by position rather than from the item argument.
                holder.setText(R.id.itemNumberText, list.get(position).getValue());
                holder.setText(R.id.itemText, list.get(position).getTitle());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {

            }
        };
        groupMessageRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void setPeopleBaseRecyclerAdapter(List<getGroupDetailBean.DataBeanX.MemberListBean> list) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, 4);
        manager.setScrollEnabled(false);
        groupPeopleRecyclerView.setLayoutManager(manager);

        getGroupDetailBean.DataBeanX.MemberListBean memberListBean = new getGroupDetailBean.DataBeanX.MemberListBean();

        //头像为空的一项作为"邀请群成员"入口
        if (list.size() < 4) {
            memberListBean.setAvatarUrl("");
            list.add(memberListBean);
        } else {
            list.get(3).setAvatarUrl("");
        }

        mPeoPleBaseRecyclerAdapter = new BaseRecyclerAdapter(this, list, R.layout.group_member_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Only position 0 shows the qunzhuText label; the other cells keep the label
                // INVISIBLE rather than GONE, so their layout does not shift.
                if (position == 0) {
                    holder.setTextviewVision(R.id.qunzhuText, View.VISIBLE);
                } else {
                    holder.setTextviewVision(R.id.qunzhuText, View.INVISIBLE);
                }

                // Every entry whose avatar URL counts as empty is drawn as the invite cell, not
                // only the one added above.
                if (Empty.isEmpty(list.get(position).getAvatarUrl())) {
                    holder.setImageResource(R.id.headImg, R.mipmap.addpeople);
                    holder.setText(R.id.nameText, "邀请群成员");
                } else {
                    holder.setYuanImageURI(R.id.headImg, list.get(position).getAvatarUrl());
                    holder.setText(R.id.nameText, list.get(position).getNickName());
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.ImageViewOnClick(R.id.headImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same empty-avatar test picks the target screen: FriendListActivity
                        // with "GroupId" for the invite cell, otherwise ScrollingActivity with
                        // that member's userId.
                        if (Empty.isEmpty(list.get(position).getAvatarUrl())) {
                            Intent intent = new Intent(HasJoinedGroupActivity.this, FriendListActivity.class);
                            intent.putExtra("GroupId", GroupId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HasJoinedGroupActivity.this, ScrollingActivity.class);
                            intent.putExtra("userId", list.get(position).getUserId());
                            startActivity(intent);

                        }
                    }
                });

            }
        };
        groupPeopleRecyclerView.setAdapter(mPeoPleBaseRecyclerAdapter);
    }


    /**
     * ButterKnife routes clicks on these four views here.
     */
    @OnClick({R.id.lookNoticeText, R.id.lookPeopleRela, R.id.finishImg, R.id.rightImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lookNoticeText:
                //查看公告
                mNoticeCustomBaseDialog.setTextViewData(R.id.contentText, noticeText.getText().toString());
                mNoticeCustomBaseDialog.setShow(this);
                break;
            case R.id.lookPeopleRela:
                //查看所有成员
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("GroupId", GroupId);
                startActivity(intent);
                break;
            case R.id.finishImg:
                finish();
                break;
            case R.id.rightImg:
                // The menu's buttons respond only after the first detail reply has run
                // setIconClickPopWindow.
                myClickPopWindow.setPopWindowLocation();
                break;
        }
    }


    /**
     * Static, with a WeakReference, so queued replies do not keep a finished activity alive; a
     * message that arrives after the activity has been collected is ignored.
     */
    public static class MyHandler extends Handler {

        WeakReference<HasJoinedGroupActivity> mWeakReference;

        public MyHandler(HasJoinedGroupActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HasJoinedGroupActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // msg.obj holds a getGroupDetailBean. setData runs before the menu is wired.
                    case 120:
                        //群聊详情信息
                        activity.setData(((getGroupDetailBean) msg.obj).getData());
                        activity.setIconClickPopWindow();
                        break;
                    case 121:
                        //退出群聊，删除该群的会话
                        ConversationManagerKit.getInstance().deleteConversation(activity.GroupId,true);
                        new ToastUtil(activity, "您已退出群聊");
                        activity.finish();
                        break;
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the menu and both dialogs so that none of them outlives the activity window.
        myClickPopWindow.destoryWindow();
        //销毁弹窗
        if (mNoticeCustomBaseDialog != null) {
            mNoticeCustomBaseDialog.setCalcel();
        }
        //销毁弹窗
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }
}
