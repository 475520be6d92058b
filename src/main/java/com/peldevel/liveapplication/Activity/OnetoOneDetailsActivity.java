/*
 * Shows a host's profile with a looping preview video, and starts a call only after several server
 * checks. onCreate reads the userId extra and asks NetworkRequest for the details, passing the
 * shared MyHandler. Replies arrive as messages whose what code selects the step, and the click
 * handler and dialogs start further requests with the same handler. From the start button, handler
 * cases branch to a code-and-bind dialog, checkVip, isHaveMoney, the VIP page, a no-balance dialog
 * or the live room. Two CustomBaseDialog fields keep the dialogs across these steps.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneDetailBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class OnetoOneDetailsActivity extends BaseActivity {


    @BindView(R.id.VideoView)
    PLVideoTextureView videoView;
    @BindView(R.id.imgViewBackground)
    RelativeLayout imgViewBackground;
    @BindView(R.id.headUrlImg)
    ImageView headUrlImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.startOnetooneImg)
    LinearLayout startOnetooneImg;
    /**
     * Created once in onCreate, filled again by setmCustomBaseDialog each time it is shown, and
     * closed in onDestroy.
     */
    private CustomBaseDialog mCustomBaseDialog;
    private String userId;
    private NetworkRequest mNetworkRequest;
    /**
     * Stays null until message 97 arrives with arg1 0, which is why onDestroy checks it before
     * closing.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;
    /**
     * Passed to every NetworkRequest call, so all replies are dispatched through
     * MyHandler.handleMessage.
     */
    MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneto_one_details);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new setChenjin().fullScreen(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // May be null if the extra was not supplied; it is passed on unchanged to anchorDetail,
        // isHaveMoney and ScrollingActivity.
        userId = getIntent().getStringExtra("userId");
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sent only after mMyHandler and the dialog exist, because the handler is the channel for
        // the reply.
        mNetworkRequest.anchorDetail(userId, mMyHandler);
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity itself
     * reachable; once it has been collected, every message is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<OnetoOneDetailsActivity> mWeakReference;

        public MyHandler(OnetoOneDetailsActivity onetoOneDetailsActivity) {
            mWeakReference = new WeakReference<OnetoOneDetailsActivity>(onetoOneDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            OnetoOneDetailsActivity mOnetoOneDetailsActivity = mWeakReference.get();

            if (mOnetoOneDetailsActivity != null) {
                // Each case reads a different part of the message: 95 uses obj as a
                // getOnetoOneDetailBean, 93, 94 and 97 branch on arg1, and 94 also takes a meeting
                // id from arg2. Any other code is ignored.
                switch (msg.what) {
                    case 95:
                        getOnetoOneDetailBean.DataBean mDataBeanList = ((getOnetoOneDetailBean) msg.obj).getData();
                        mOnetoOneDetailsActivity.setInitData(mDataBeanList);
                        break;
                    case 96:
                        mOnetoOneDetailsActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mOnetoOneDetailsActivity, "绑定成功!");
                        break;
                    case 46:
                        mOnetoOneDetailsActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mOnetoOneDetailsActivity, "验证码发送成功!");
                        break;
                    case 93:
                        // Only arg1 == 1 goes on to isHaveMoney with an empty second argument; any
                        // other value, such as 0, opens MyVIPActivity instead.
                        if (msg.arg1 == 1) {
                            mOnetoOneDetailsActivity.mNetworkRequest.isHaveMoney(mOnetoOneDetailsActivity.userId, "", mOnetoOneDetailsActivity.mMyHandler);
                        } else {
                            Intent mIntent = new Intent(mOnetoOneDetailsActivity, MyVIPActivity.class);
                            mIntent.putExtra("type", "1");
                            mOnetoOneDetailsActivity.startActivity(mIntent);
                        }
                        break;
                    case 94:
                        int mStatus = msg.arg1;
                        int meetingId = msg.arg2;
                        // With status 1 this screen finishes first, so it is not left on the back
                        // stack behind the live room. The int meeting id, e.g. 1024, is passed as
                        // the string "1024". Any other status shows the no-balance dialog.
                        if (mStatus == 1) {
                            mOnetoOneDetailsActivity.finish();
                            Intent mIntent = new Intent(mOnetoOneDetailsActivity, OneToOneLiveRoomActivity.class);
                            mIntent.putExtra("meetingId", meetingId + "");
                            mOnetoOneDetailsActivity.startActivity(mIntent);
                        } else {
                            mOnetoOneDetailsActivity.setmCustomBaseDialog();
                        }
                        break;
                    case 97:
                        int type = msg.arg1;
                        // arg1 0 builds a new send-code dialog, replacing any earlier one in the
                        // field. 1 goes to checkVip, and other values do nothing.
                        if (type == 0) {
                            mOnetoOneDetailsActivity.sendCodeCustomBaseDialog = new CustomBaseDialog(mOnetoOneDetailsActivity, R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(ReflectionUtils.getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mOnetoOneDetailsActivity.setSendCodeCustomBaseDialog();
                        } else if (type == 1) {
                            mOnetoOneDetailsActivity.mNetworkRequest.checkVip(mOnetoOneDetailsActivity.mMyHandler);
                        }
                        break;
                }
            }
        }
    }

    @OnClick({R.id.finishImg, R.id.startOnetooneImg, R.id.headUrlImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                MobclickAgent.onEvent(this, "show_back_click");
                finish();
                break;
            case R.id.startOnetooneImg:
                MobclickAgent.onEvent(this, "video_call_click");
                // Below API 23, checkPhoneBind is called straight away. From 23 on, it runs only
                // when getPermission(this, 124) returns false; when it returns true, this click
                // does nothing more.
                if (Build.VERSION.SDK_INT < 23 || !new GetPermission().getPermission(this, 124)) {
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                }
                break;
            case R.id.headUrlImg:
                Intent mIntent = new Intent(this, ScrollingActivity.class);
                mIntent.putExtra("userId", userId);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Reached only through message 95. It fills the profile views and sets up the preview player
     * from a single detail record.
     */
    private void setInitData(getOnetoOneDetailBean.DataBean mDataBeanList) {
        new GlideUtil().setCircleImg(mDataBeanList.getCoverImageUrl(), headUrlImg);
        nameText.setText(mDataBeanList.getNickName());
        String sexInt = "";
        // Any sex value other than 1 gets the second label; e.g. sex 1, age 24 and constellation C
        // give "男 / 24岁 / C".
        if (mDataBeanList.getSex() == 1) {
            sexInt = sexInt + "男" + " / ";
        } else {
            sexInt = sexInt + "女" + " / ";
        }
        messageText.setText(sexInt + mDataBeanList.getAge() + "岁" + " / " + mDataBeanList.getConstellation());
        locationText.setText(mDataBeanList.getDistance());

        // Options, path and buffering view are applied on every detail reply. The player shows
        // imgViewBackground while buffering, and looping restarts the clip when it ends.
        AVOptions options = new AVOptions();
        // 解码方式
        options.setInteger("mediacodec", 2);
        options.setInteger("fast-open", 1);

        // 设置视频缓冲超时时长，单位：ms
        options.setInteger("timeout", 10 * 1000);
        videoView.setAVOptions(options);
        videoView.setVideoPath(mDataBeanList.getCoverVideoUrl());
        videoView.setDisplayAspectRatio(2);
        videoView.setBufferingIndicator(imgViewBackground);
        videoView.seekTo(0);
        videoView.setLooping(true);
    }

    /**
     * Cancel logs an analytics event and closes the dialog; confirm closes it and opens
     * MyWalletActivity.
     */
    public void setmCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, getString(R.string.no_money_title));
        String msg = getString(R.string.no_money_message);
        // The resource text holds a backslash followed by n where lines should break. Replacing
        // each pair with a real newline makes stored text like a, backslash, n, b show as "a" and
        // "b" on two lines.
        String newString = msg.replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText, newString);
        mCustomBaseDialog.setTextViewData(R.id.calcelText, "再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "购买香蕉币");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, (View view) -> {
            MobclickAgent.onEvent(this, "cancel_recharge_click");
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, (View view) -> {
            mCustomBaseDialog.setCalcel();
            startActivity(new Intent(this, MyWalletActivity.class));
        });
        // The dialog is shown only while the activity is not finishing, since a dialog cannot
        // attach to a window that is being torn down.
        if (!isFinishing()) {
            mCustomBaseDialog.setShow(this);
        }
    }

    /**
     * Expects sendCodeCustomBaseDialog to be set, as case 97 does just before calling this.
     * getCode sends the phone field to getCodeVoid, loginText sends phone and code to bindPhone,
     * and closeImg only closes the dialog. Both requests reply through mMyHandler.
     */
    public void setSendCodeCustomBaseDialog() {

        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, (View view) -> {
            String mPhoeNumber = sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber);
            mNetworkRequest.getCodeVoid(mPhoeNumber, mMyHandler);
        });

        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, (View view) -> {
            String mPhoeNumber = sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber);
            String mPCodeText = sendCodeCustomBaseDialog.getEditTextData(R.id.code);
            mNetworkRequest.bindPhone(mPhoeNumber, mPCodeText, mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, (View view) -> {
            sendCodeCustomBaseDialog.setCalcel();
        });
        if (!isFinishing()) {
            sendCodeCustomBaseDialog.setShow(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Following the lifecycle stops the preview while the screen is hidden and restarts it
        // when the screen returns.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player and closes whichever dialogs exist, so none outlive the activity's
        // window.
        videoView.stopPlayback();
        if (mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();

        if (sendCodeCustomBaseDialog != null)
            sendCodeCustomBaseDialog.setCalcel();
    }
}
