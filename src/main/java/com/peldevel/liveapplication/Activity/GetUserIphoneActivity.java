/*
 * Shows an incoming invitation from another user, filled from a getGrTuiBean passed in the intent,
 * and plays a sound until the user acts. Declining closes the screen. The chat image opens a
 * one-to-one conversation with the inviter. Accepting starts a chain of network checks whose
 * replies come back through MyHandler: phone binding, then membership, then balance, and then the
 * one-to-one room opens. Each step is started from the handler case that handles the previous
 * reply, so the reply codes fix the order. An unbound phone opens a verification-code dialog, too
 * little balance opens a recharge dialog, and onDestroy closes any dialog that is still open.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.playSoundMP3;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class GetUserIphoneActivity extends BaseActivity {
    @BindView(R.id.backgroundImg)
    ImageView backgroundImg;
    @BindView(R.id.headUrlImg)
    ImageView headUrlImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.calcel)
    ImageView calcel;
    @BindView(R.id.sure)
    ImageView sure;
    @BindView(R.id.goChatImg)
    ImageView goChatImg;

    /**
     * Receives every NetworkRequest reply for this screen and drives the accept chain from one
     * step to the next.
     */
    MyHandler mMyHandler;
    private CustomBaseDialog mCustomBaseDialog;
    private NetworkRequest mNetworkRequest;

    private String userId;
    String Url;

    getGrTuiBean mgetGrTuiBean;
    @BindView(R.id.pirceText)
    TextView pirceText;
    playSoundMP3 mplaySoundMP3;
    /**
     * Created only in MyHandler case 97, when the phone is not bound, so it is null until then.
     * onDestroy checks for that.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_iphone);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(GetUserIphoneActivity.this);
        mNetworkRequest=new NetworkRequest(this);
        mMyHandler=new MyHandler(GetUserIphoneActivity.this);
        mplaySoundMP3=new playSoundMP3(GetUserIphoneActivity.this,"sound.wav");
        // The intent must carry a getGrTuiBean under "iphoneData". If it is missing,
        // getSerializableExtra returns null and the next line throws a NullPointerException.
        mgetGrTuiBean= (getGrTuiBean) getIntent().getSerializableExtra("iphoneData");
        userId=mgetGrTuiBean.getUserId();
        // The recharge dialog is built here but gets its text and is shown only by
        // setmCustomBaseDialog.
        mCustomBaseDialog=new CustomBaseDialog(GetUserIphoneActivity.this, R.layout.basedialog_two_layout,new ScaleUtils().px2dp(GetUserIphoneActivity.this,280),-2);
        // The sound starts as soon as the screen opens. It is stopped when the user accepts, or in
        // onDestroy for every other way out.
        mplaySoundMP3.playSound();
        mplaySoundMP3.startSound();
        new GlideUtil().setCircleImg(mgetGrTuiBean.getAvatarUrl(),headUrlImg);
        nameText.setText(mgetGrTuiBean.getNickName());
        String sexText="";
        // Example: sex 1, age 25 and constellation X give "男 / 25岁 / X" (male). Any sex value
        // other than 1 gives "女" (female).
        if (mgetGrTuiBean.getSex()==1){sexText+=("男"+" / ");}else{sexText+=("女"+" / ");}
        sexText+=(mgetGrTuiBean.getAge()+"岁"+" / "+mgetGrTuiBean.getConstellation());
        messageText.setText(sexText);
        locationText.setText(mgetGrTuiBean.getDistance());
        new GlideUtil().setImg(mgetGrTuiBean.getAvatarUrl(),backgroundImg);
        // Example: a price of 10 is shown as "10香蕉币/分钟", the cost per minute.
        pirceText.setText(mgetGrTuiBean.getPrice()+"香蕉币/分钟");
        Url=mgetGrTuiBean.getUrl();
    }

    /**
     * 设置输入信息框
     */
    public void setSendCodeCustomBaseDialog(){
        // Expects sendCodeCustomBaseDialog to be built already, as MyHandler case 97 does before
        // calling this. The get-code button and the login button both read the number from the
        // iphoneNumber field. Their replies reach mMyHandler as 46 and 96.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode,v -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText,v -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),sendCodeCustomBaseDialog.getEditTextData(R.id.code),mMyHandler);

        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg,v -> {
            sendCodeCustomBaseDialog.setCalcel();
        });

        // Skips showing the dialog if the activity is already finishing, because the reply that
        // led here may arrive after the user has left.
        if(!isFinishing()){
            sendCodeCustomBaseDialog.setShow(GetUserIphoneActivity.this);
        }

    }

    /**
     * One click entry point for the three images. The binding class passes the clicked view, and
     * the switch on its id picks the action.
     */
    @OnClick({R.id.calcel, R.id.sure, R.id.goChatImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calcel:
                MobclickAgent.onEvent(GetUserIphoneActivity.this,"invite_refuse");
                // finish leads to onDestroy, which stops the sound and closes any open dialog.
                finish();
                break;
            case R.id.sure:
                MobclickAgent.onEvent(GetUserIphoneActivity.this,"invite_accept");
                // Below API 23 the bind check runs at once. On API 23 and above it runs when
                // getPermission returns false; otherwise onRequestPermissionsResult continues it.
                // Request code 124 is the one onRequestPermissionsResult matches.
                if (Build.VERSION.SDK_INT < 23 || !new GetPermission().getPermission(GetUserIphoneActivity.this,124)) {
                    mplaySoundMP3.stopSound();
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                }
                break;
            case R.id.goChatImg:
                MobclickAgent.onEvent(GetUserIphoneActivity.this,"man_video_to_message");
                // Opens a one-to-one conversation keyed by the inviter's userId. Its title is the
                // nickname shown on screen, and the invitation screen closes right after.
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(userId);
                info.setChatName(nameText.getText().toString());
                Intent intent = new Intent(GetUserIphoneActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Fills in and shows the low-balance dialog. MyHandler calls it from case 94 when arg1 is not
     * 1.
     */
    public void setmCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText,getString(R.string.no_money_title));
        String messageText=getString(R.string.no_money_message);
        // The string resource holds a literal backslash followed by n. Replacing that pair with a
        // real newline makes the message break across lines.
        messageText=messageText.replace("\\n","\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText,messageText);
        mCustomBaseDialog.setTextViewData(R.id.calcelText,"再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText,"购买香蕉币");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            MobclickAgent.onEvent(GetUserIphoneActivity.this,"cancel_recharge_click");
            mCustomBaseDialog.setCalcel();
        });
        // Closes the dialog before opening the wallet screen. The invitation stays open, so the
        // user can come back and accept again.
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCustomBaseDialog.setCalcel();
            startActivity(new Intent(GetUserIphoneActivity.this,MyWalletActivity.class));
        });
        if (!isFinishing()) {
            mCustomBaseDialog.setShow(GetUserIphoneActivity.this);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When every permission of request 124 is granted the bind check starts; otherwise
            // the app's detail settings open.
            case 124:
                // Starts as false when the result array is empty, as happens when the request is
                // cancelled. A cancelled request therefore leads to the settings screen, not to
                // the bind check.
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    mplaySoundMP3.stopSound();
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                } else {
                    new GetPermission().getAppDetailSettingIntent(GetUserIphoneActivity.this, permissions);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling stop here covers every way out of the screen, since decline, chat and the room
        // launch all call finish.
        mplaySoundMP3.stopSound();
        if (mCustomBaseDialog!=null){
            mCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog!=null){
            sendCodeCustomBaseDialog.setCalcel();
        }
    }
    /**
     * Static, and holds the activity only through a weak reference, so a pending reply does not
     * keep a destroyed activity alive. Replies that arrive after the activity is collected are
     * dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<GetUserIphoneActivity> mWeakReference;

        public MyHandler(GetUserIphoneActivity mainActivity) {
            mWeakReference = new WeakReference<GetUserIphoneActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final GetUserIphoneActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                   //查会员
                    case 93:
                        // If arg1 is 1, the next step is the balance check for this inviter, with
                        // an empty second argument. Any other value sends the user to the
                        // membership screen, and the accept chain stops there.
                        if (msg.arg1==1){
                            activity.mNetworkRequest.isHaveMoney(activity.userId,"",activity.mMyHandler);
                        }else{
                            //不是会员显示购买会员页面
                            Intent intent = new Intent(activity, MyVIPActivity.class);
                            intent.putExtra("type","1");
                            activity.startActivity(intent);
                        }
                        break;
                    //     查余额
                    case 94:
                        //余额判断
                        int isHaveMoney=msg.arg1;
                        int moneyNum=msg.arg2;
                        // When the balance is enough, the screen closes and the room opens with
                        // arg2 passed as the "meetingId" string. For example, arg2 5012 becomes
                        // "5012".
                        if (isHaveMoney==1){
                            activity.finish();
                            Intent intent = new Intent(activity, OneToOneLiveRoomActivity.class);
                            intent.putExtra("meetingId",""+moneyNum);
                            activity.startActivity(intent);
                        }else{
                            activity.setmCustomBaseDialog();
                        }
                        break;
                    //检查是否绑定手机号
                    case 97:
                        int isPhone=msg.arg1;
                        // Only 0 and 1 are handled. Any other arg1 ends the chain with no feedback
                        // to the user.
                        if (isPhone==0){
                            //没有绑定手机
                            activity.sendCodeCustomBaseDialog=new CustomBaseDialog(activity, R.layout.send_code_dialog_layout,new ScaleUtils().px2dp(ReflectionUtils.getActivity(),280),-2);
                            activity.setSendCodeCustomBaseDialog();
                        }else if(isPhone==1){
                            //绑定手机了开启查会员流程
                            activity.mNetworkRequest.checkVip(activity.mMyHandler);
                        }
                        break;
                   //绑定成功
                    case 96:
                        // Expects the code dialog to exist. That holds when this reply follows the
                        // bindPhone call made from that dialog. Success only closes the dialog and
                        // does not move the accept chain on, so the user has to press accept
                        // again.
                        activity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(activity,"绑定成功!");
                        break;
                    //获取验证码
                    case 46:
                        //申请验证码成功
                        activity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);//启动倒计时
                        new ToastUtil(activity,"验证码发送成功!");
                        break;
                }
            }
        }
    }
}
