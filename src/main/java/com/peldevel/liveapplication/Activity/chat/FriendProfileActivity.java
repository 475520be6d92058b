/*
 * Shows a friend profile built from the Serializable intent extras "content" and "data", and
 * handles its buttons. One opens ScrollingActivity for the user, one shows a confirmation dialog,
 * one starts JubaoActivity, and one blocks or unblocks through NetworkRequest. The dialog is
 * created and filled in onCreate before the profile layout is initialised, and it is closed again
 * in onDestroy.
 */
package com.peldevel.liveapplication.Activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.Activity.JubaoActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.getuserBreifBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseActivity  {
    private NetworkRequest mNetworkRequest;
    private CustomBaseDialog mCustomBaseDialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile);
        mNetworkRequest = new NetworkRequest(this);
        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        // Width is ScaleUtils.px2dp applied to 286 and height wraps content; the dialog must exist
        // before setCustomBaseDialog fills it.
        mCustomBaseDialog = new CustomBaseDialog(this,R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();
        // The "data" extra is cast to getuserBreifBean, so any other Serializable type there
        // throws ClassCastException, while a missing extra passes null.
        layout.initData(getIntent().getSerializableExtra("content"), (getuserBreifBean) getIntent().getSerializableExtra("data"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onNameRelaClick(String userId) {
                Intent intent = new Intent(FriendProfileActivity.this,ScrollingActivity.class);
                intent.putExtra("userId",userId);
                startActivity(intent);
            }

            @Override
            public void onClearRelaClick(String userId) {
                // Only shows the dialog; the userId argument goes no further.
                mCustomBaseDialog.setShow(FriendProfileActivity.this);
            }

            @Override
            public void onJubaoFriendClick(String userId) {
                Intent intent1 = new Intent(FriendProfileActivity.this, JubaoActivity.class);
                intent1.putExtra("contentId",userId);
                // The user id travels as "contentId" together with the string type "4".
                intent1.putExtra("type","4");
                startActivity(intent1);
            }

            @Override
            public void onBlackClick(String userId,boolean isRemoveBlack) {
                // isRemoveBlack true sends 1 to blockUser and false sends 0.
                if(isRemoveBlack) {
                    mNetworkRequest.blockUser(userId,1);
                }else {
                    mNetworkRequest.blockUser(userId,0);
                }
            }
        });
    }
    public void setCustomBaseDialog(){
        // Sets the confirm label "清除" (clear), the title "清除聊天记录" (clear chat history) and a body
        // asking the user to confirm, as the deletion cannot be undone.
        mCustomBaseDialog.setTextViewData(R.id.sureText,"清除");
        mCustomBaseDialog.setTextViewData(R.id.titleText,"清除聊天记录");
        mCustomBaseDialog.setTextViewData(R.id.contentText,"删除后无法恢复，确定清除聊天记录吗？");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText,(view) -> {
            mCustomBaseDialog.setCalcel();
        });
        // The confirm button closes the dialog through setCalcel, as the cancel button does.
        mCustomBaseDialog.addViewOnclick(R.id.sureText,(view ) -> {
            mCustomBaseDialog.setCalcel();
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the dialog was built; setCalcel
        // closes it so it does not outlive the activity.
        if(mCustomBaseDialog != null){
            mCustomBaseDialog.setCalcel();
        }
    }

}
