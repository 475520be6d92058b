/*
 * Shows an incoming chat request from the getGrTuiBean passed as the "iphoneData" extra: avatar,
 * name, price and a looping SVGA animation. Tapping start calls NetworkRequest.isHaveMoney, and
 * tapping cancel or pressing back calls cancelWaiting. Each call is handed MyHandler, whose
 * messages either open OneToOneLiveRoomActivity with a meeting id, show a recharge dialog, or
 * close this screen.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RoundImageView;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.SVGAParserLooper;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class RequestChatActivity extends BaseActivity {

    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.getPriceText)
    TextView getPriceText;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.startLinear)
    LinearLayout startLinear;
    @BindView(R.id.startImg)
    SVGAImageView startImg;
    @BindView(R.id.nameText)
    TextView nameText;


    private NetworkRequest mNetworkRequest;
    private CustomBaseDialog mCustomBaseDialog;

    getGrTuiBean mgetGrTuiBean;

    /**
     * Copied from mgetGrTuiBean in onCreate and passed to every NetworkRequest call made here.
     */
    String UserId, askId;

    /**
     * Holds only a WeakReference to this activity, so a message that arrives after the activity is
     * collected is dropped instead of keeping the activity alive.
     */
    MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_chat);
        ButterKnife.bind(this);

        //沉浸式
        new setChenjin().fullScreen(this);

        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The extra is required: the getters below run on the bean with no null check.
        mgetGrTuiBean = (getGrTuiBean) getIntent().getSerializableExtra("iphoneData");

        if (!Empty.isEmpty(mgetGrTuiBean.getAvatarUrl())) {
            new GlideUtil().setCircleImg(mgetGrTuiBean.getAvatarUrl(), headImg);
        }
        getPriceText.setText("寻缘价格 " + mgetGrTuiBean.getPrice() + "香蕉币/分钟");
        nameText.setText(mgetGrTuiBean.getNickName());

        new SVGAParserLooper(this).playLocalLooperSvga("getquest.svga", startImg);

        UserId = mgetGrTuiBean.getUserId();
        askId = mgetGrTuiBean.getAskId();
        //初始化弹窗
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills the two-button dialog created in onCreate, then shows it. Cancel logs the
     * cancel_recharge_click event to MobclickAgent and closes the dialog; confirm closes it and
     * opens MyWalletActivity.
     */
    public void setmCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, getString(R.string.no_money_title));
        // The resource text holds a literal backslash followed by n, which is turned into a real
        // line break here.
        String str = getString(R.string.no_money_message).replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText, str);
        mCustomBaseDialog.setTextViewData(R.id.calcelText, "再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "购买香蕉币");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            MobclickAgent.onEvent(RequestChatActivity.this,"cancel_recharge_click");
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCustomBaseDialog.setCalcel();
            startActivity(new Intent(RequestChatActivity.this,MyWalletActivity.class));
        });
        // A reply can arrive after finish() has begun, so the dialog is shown only while the
        // activity is not finishing.
        if (!isFinishing()) {
            mCustomBaseDialog.setShow(this);
        }
    }


    public static class MyHandler extends Handler {
        WeakReference<RequestChatActivity> mWeakReference;

        public MyHandler(RequestChatActivity activity) {

            this.mWeakReference = new WeakReference<RequestChatActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {

            RequestChatActivity mRequestChatActivity = mWeakReference.get();
            if (mRequestChatActivity != null) {
                switch (msg.what) {
                    case 94:
                        // For what 94, an arg1 of 1 closes this screen and opens the room, with
                        // arg2 turned into the meetingId string; for example, arg2 57 becomes
                        // "57". Any other arg1 shows the recharge dialog instead.
                        if(msg.arg1==1){
                            mRequestChatActivity.finish();
                            Intent intent = new Intent(mRequestChatActivity,OneToOneLiveRoomActivity.class);
                            intent.putExtra("meetingId",""+msg.arg2);
                            mRequestChatActivity.startActivity(intent);
                        }else {
                            mRequestChatActivity.setmCustomBaseDialog();
                        }
                        break;
                    // what 110 only closes the screen. Any other what code falls through the
                    // switch and does nothing.
                    case 110:
                        mRequestChatActivity.finish();
                        break;
                }
            }
        }
    }


    @OnClick({R.id.cancelText, R.id.startLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelText:
                //取消
                mNetworkRequest.cancelWaiting(askId, mMyHandler);

                break;
            case R.id.startLinear:
                //开始
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android 6.0 and later, isHaveMoney runs only when getPermission with
                    // request code 124 returns false. On older versions it runs directly.
                    if (!new GetPermission().getPermission(this, 124)) {
                        mNetworkRequest.isHaveMoney(UserId, askId, mMyHandler);
                    }
                } else {
                    mNetworkRequest.isHaveMoney(UserId, askId, mMyHandler);
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first BACK event (repeat count 0) sends cancelWaiting, so holding the key does
        // not repeat the request.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mNetworkRequest.cancelWaiting(askId, mMyHandler);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed through setCalcel so it is not left showing on a destroyed
        // activity.
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }
}
