/*
 * Shows one chat group's details and lets the user join it. onCreate asks the network layer for
 * the group named by the intent's "groupId" extra, and the reply comes back to MyHandler. Message
 * 120 fills the header and the two lists and sets up the join dialog. Tapping join either shows
 * that dialog or joins at once, depending on a stored number. Message 121 reports the join result:
 * success closes this screen and opens the group chat, and code 3401 opens the wallet. GroupId and
 * ChatName stay null until the details arrive.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getGroupDetailBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class JoinGroupChatActivity extends BaseActivity {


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
    @BindView(R.id.groupPeopleRecyclerView)
    RecyclerView groupPeopleRecyclerView;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.joinGroupText)
    TextView joinGroupText;
    @BindView(R.id.lookPeopleRela)
    RelativeLayout lookPeopleRela;
    /**
     * Receives the results of every request this activity makes through mNetworkRequest.
     */
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    CustomBaseDialog mCustomBaseDialog, mNoticeCustomBaseDialog;
    BaseRecyclerAdapter mBaseRecyclerAdapter, mPeopleBaseRecyclerAdapter;
    /**
     * Both are set only in setData, so the join, member-list and chat steps see null before the
     * details load.
     */
    String GroupId, ChatName;
    /**
     * This runs while the activity is being constructed, so MyApplication's instance must already
     * exist.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group_chat);
        // Binding must come before any use of the annotated fields, such as the underline set two
        // lines below.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // OR-ing the flag adds the underline and keeps the paint's existing flags.
        lookNoticeText.getPaint().setFlags(lookNoticeText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The request runs asynchronously, and the handler reads its result as message 120.
        mNetworkRequest.groupDetail(getIntent().getStringExtra("groupId"),mMyHandler);
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), -2);
        mNoticeCustomBaseDialog = new CustomBaseDialog(this, R.layout.look_group_notice_layout, new ScaleUtils().px2dp(this, 286), new ScaleUtils().px2dp(this, 270));
        // This cancel button only dismisses the dialog. The notice text is filled in each time the
        // dialog is shown.
        mNoticeCustomBaseDialog.addViewOnclick(R.id.calcelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeCustomBaseDialog.setCalcel();
            }
        });
    }

    /**
     * Called only from handler case 120, after setData, so the sure button joins with a GroupId
     * that has already been filled in.
     */
    private void setCustomBaseDialog() {
        mCustomBaseDialog.setVisibility(R.id.titleText, View.GONE);
        mCustomBaseDialog.setTextViewData(R.id.contentText, "确定消耗20香蕉币进群吗？");
        mCustomBaseDialog.setTextViewData(R.id.calcelText, "再想想");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "进群");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomBaseDialog.setCalcel();
            }
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join result returns to the handler as message 121, which closes this dialog
                // on success.
                mNetworkRequest.joinAndQuitGroup(GroupId,"JOINGROUP", mMyHandler);
            }
        });
    }

    private void setData(getGroupDetailBean.DataBeanX detail) {
        GroupId = detail.getGroupId();
        ChatName = detail.getName();
        titleText.setText(detail.getName());
        new GlideUtil().setBlurImg(detail.getAvatarUrl(), urlBackImg, 10);
        new GlideUtil().setCircleStrickImg(detail.getAvatarUrl(), urlImg, R.color.wheat);
        noticeText.setText(detail.getNotice());
        // For example, 5 current members out of 20 shows as "(5/20)".
        groupAllPeopleText.setText("(" + detail.getCurrentNum() + "/" + detail.getTotalNum() + ")");
        setBaseRecyclerAdapter(detail.getData());
        setPeopleBaseRecyclerAdapter(detail.getMemberList());
    }

    private void setBaseRecyclerAdapter(final List<getGroupDetailBean.DataBeanX.DataBean> list) {
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this, 3);
        mLayoutManager.setScrollEnabled(false);
        groupMessageRecyclerView.setLayoutManager(mLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, list, R.layout.group_message_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Object item, int position, boolean b) {
                // Rows read from the captured list by position rather than from the item argument.
                baseRecyclerHolder.setText(R.id.itemNumberText, list.get(position).getValue());
                baseRecyclerHolder.setText(R.id.itemText, list.get(position).getTitle());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {

            }
        };
        groupMessageRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void setPeopleBaseRecyclerAdapter(final List<getGroupDetailBean.DataBeanX.MemberListBean> list) {
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this, 4);
        mLayoutManager.setScrollEnabled(false);
        groupPeopleRecyclerView.setLayoutManager(mLayoutManager);
        mPeopleBaseRecyclerAdapter = new BaseRecyclerAdapter(this, list, R.layout.group_member_layout) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Object item, int position, boolean b) {
                baseRecyclerHolder.setYuanImageURI(R.id.headImg, list.get(position).getAvatarUrl());
                baseRecyclerHolder.setText(R.id.nameText, list.get(position).getNickName());
                // Only the first row shows the qunzhuText badge. The else branch matters because
                // rows are reused, and a recycled row would otherwise keep the badge.
                if (position == 0) {
                    baseRecyclerHolder.setTextviewVision(R.id.qunzhuText, View.VISIBLE);
                } else {
                    baseRecyclerHolder.setTextviewVision(R.id.qunzhuText, View.GONE);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                // Tapping a member's avatar opens ScrollingActivity with that member's userId. The
                // position is captured as a final value for the listener.
                holder.ImageViewOnClick(R.id.headImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(JoinGroupChatActivity.this, ScrollingActivity.class);
                        mIntent.putExtra("userId",list.get(position).getUserId());
                        startActivity(mIntent);
                    }
                });
            }
        };
        groupPeopleRecyclerView.setAdapter(mPeopleBaseRecyclerAdapter);
    }

    @OnClick({R.id.lookNoticeText, R.id.finishImg, R.id.joinGroupText,R.id.lookPeopleRela})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lookNoticeText:
                // The dialog copies whatever noticeText shows at the moment of the tap, so tapping
                // before the details load shows the text that is there before setData runs.
                mNoticeCustomBaseDialog.setTextViewData(R.id.contentText, noticeText.getText().toString());
                mNoticeCustomBaseDialog.setShow(this);
                break;
            case R.id.finishImg:
                finish();
                break;
            case R.id.joinGroupText:
                // Only 1, which is also the default when the entry is unset, goes through the
                // confirmation dialog. A value of 2 joins at once after the group details have
                // loaded, and any other number does nothing.
                if (Integer.parseInt(NewTokenSharedPreferences.getString("sex", "1").toString()) == 1){
                    mCustomBaseDialog.setShowCancel(this);
                }else if (GroupId != null && Integer.parseInt(NewTokenSharedPreferences.getString("sex", "1").toString()) == 2){
                    mNetworkRequest.joinAndQuitGroup( GroupId,"JOINGROUP", mMyHandler);
                }
                break;
            case R.id.lookPeopleRela:
                // GroupId is passed as it stands, which is null if the details have not loaded
                // yet.
                Intent mIntent = new Intent(this,GroupMemberActivity.class);
                mIntent.putExtra("GroupId",GroupId);
                startActivity(mIntent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed as the activity goes away. The null checks cover a
        // teardown before onCreate created the dialogs.
        super.onDestroy();
        if (mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();
        if (mNoticeCustomBaseDialog != null)
            mNoticeCustomBaseDialog.setCalcel();
    }

    /**
     * The handler is static and holds the activity only weakly, so a late network reply does not
     * keep a closed activity alive. Messages that arrive after the activity is collected are
     * dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<JoinGroupChatActivity> mWeakReference;

        public MyHandler(JoinGroupChatActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JoinGroupChatActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 120:
                        getGroupDetailBean mgetGroupDetailBean = (getGroupDetailBean) msg.obj;
                        mActivity.setData(mgetGroupDetailBean.getData());
                        // The dialog is armed after setData, so its join button uses the GroupId
                        // that was just stored.
                        mActivity.setCustomBaseDialog();
                        break;
                    case 121:
                        // Code 3401 opens the wallet and leaves the confirmation dialog as it is.
                        // Any non-zero code other than 3401 does nothing here.
                        if (msg.arg1 == 3401){
                            mActivity.startActivity(new Intent(mActivity,MyWalletActivity.class));
                        }
                        // On success (code 0) the dialog is closed and this screen finishes, then
                        // the chat screen opens for this group with its stored id and name.
                        if (msg.arg1 == 0){
                            if (mActivity.mCustomBaseDialog != null)
                                mActivity.mCustomBaseDialog.setCalcel();
                            mActivity.finish();
                            ChatInfo chatInfo = new ChatInfo();
                            // The conversation is marked as a group chat, so ChatActivity treats
                            // the id as a group id.
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(mActivity.GroupId);
                            chatInfo.setChatName(mActivity.ChatName);
                            Intent intent = new Intent(mActivity, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            mActivity.startActivity(intent);
                        }

                        break;
                }
            }
        }
    }
}
