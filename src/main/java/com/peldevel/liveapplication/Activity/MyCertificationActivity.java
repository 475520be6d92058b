/*
 * Shows the user's verification status on four cards (real-name, real-person, phone binding, host
 * application) and launches the matching flow when a card's image is tapped. Each onResume asks
 * NetworkRequest for the status through mMyHandler. The handler's 113 reply replaces mDataBean and
 * redraws the cards, and the click handlers then read their conditions from that bean. Real-name
 * verification runs as a chain: a tap sends verifyToken, reply 82 starts RPVerify face
 * verification with the token, a passing result sends verifyResult, and reply 83 with arg1 1
 * requests the status again so the card updates.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.peldevel.liveapplication.GetDataBean.getCertificationBean;
import com.peldevel.liveapplication.GetDataBean.verifyTokenBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.StatusBar.QMUIDisplayHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.io.File;
import java.lang.ref.WeakReference;

//Activity 身份验证
public class MyCertificationActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.turenameText)
    TextView turenameText;
    @BindView(R.id.turenameImg)
    ImageView turenameImg;
    @BindView(R.id.turenameRela)
    RelativeLayout turenameRela;
    @BindView(R.id.turemanText)
    TextView turemanText;
    @BindView(R.id.turemanImg)
    ImageView turemanImg;
    @BindView(R.id.turemanRela)
    RelativeLayout turemanRela;
    @BindView(R.id.iphonecertText)
    TextView iphonecertText;
    @BindView(R.id.iphonecertImg)
    ImageView iphonecertImg;
    @BindView(R.id.iphonecertRela)
    RelativeLayout iphonecertRela;
    @BindView(R.id.asHostcertText)
    TextView asHostcertText;
    @BindView(R.id.asHostcertImg)
    ImageView asHostcertImg;
    @BindView(R.id.asHostcertRela)
    RelativeLayout asHostcertRela;

    /**
     * Handler passed to every NetworkRequest call made here; the replies for this screen come back
     * through it as messages.
     */
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    File file = null;

    /**
     * Each branch acts only when the related status string parses to the value it needs, read from
     * mDataBean as last set by reply 113. For example, a certification value of 1 makes the
     * real-name tap do nothing, and each status string must parse as an integer.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.finidText, R.id.iphonecertImg, R.id.turenameImg, R.id.turemanImg, R.id.asHostcertImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText: // 结束
                finish();
                break;
            case R.id.turenameImg:  //实名认证
                if (Integer.parseInt(mDataBean.getCertification()) == 0) {
                    mNetworkRequest.verifyToken(mMyHandler);
                }
                break;
            case R.id.turemanImg: // 真人认证
                if (Integer.parseInt(mDataBean.getRealPerson()) == 0) {
                    startActivity(new Intent(MyCertificationActivity.this, EditMessageActivity.class));
                }
                break;
            case R.id.iphonecertImg: // 绑定电话号码
                if (Integer.parseInt(mDataBean.getPhone()) == 0) {
                    startActivity(new Intent(MyCertificationActivity.this, IphoneBindingActivity.class));
                }
                break;
            case R.id.asHostcertImg: // 申请成为主播
                // Applying as host needs both real-name and phone done; if either is 0, a toast
                // asks for them and nothing opens.
                if (Integer.parseInt(mDataBean.getCertification()) == 0 || Integer.parseInt(mDataBean.getPhone()) == 0) {
                    new ToastUtil(MyCertificationActivity.this, "请先完成实名和手机认证");
                    return;
                }
                // With the prerequisites met, only anchorCheck -1 or 2 opens the application
                // screen, while 0 (waiting image) and 1 (done image) make the tap do nothing. The
                // whole bean travels as the "userMessage" extra.
                if(Integer.parseInt(mDataBean.getAnchorCheck()) == -1||Integer.parseInt(mDataBean.getAnchorCheck())==2){
                    Intent intent = new Intent(MyCertificationActivity.this, HostAuthenticationActivity.class);
                    intent.putExtra("userMessage", mDataBean);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Latest status record; it starts empty in onCreate and is replaced on each 113 reply.
     */
    getCertificationBean.DataBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);

        // Both are created here, before onResume first calls authCenter with them.
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);

        // Keeps mDataBean non-null until the first status reply replaces it.
        mDataBean=new getCertificationBean.DataBean();

        // 美化
        ShadowDrawable.setShadowDrawable(turenameRela, ContextCompat.getColor(this, R.color.color_242A37), QMUIDisplayHelper.dpToPx(8), Color.parseColor("#4d000000"), QMUIDisplayHelper.dpToPx(10), 0, QMUIDisplayHelper.dpToPx(2));// dp值
        // The remaining three cards get the same background colour, corner and shadow as the
        // first, with dp values converted to pixels.
        ShadowDrawable.setShadowDrawable(turemanRela, ContextCompat.getColor(this, R.color.color_242A37), QMUIDisplayHelper.dpToPx(8), Color.parseColor("#4d000000"), QMUIDisplayHelper.dpToPx(10), 0, QMUIDisplayHelper.dpToPx(2));// dp值
        ShadowDrawable.setShadowDrawable(iphonecertRela, ContextCompat.getColor(this, R.color.color_242A37), QMUIDisplayHelper.dpToPx(8), Color.parseColor("#4d000000"), QMUIDisplayHelper.dpToPx(10), 0, QMUIDisplayHelper.dpToPx(2));// dp值
        ShadowDrawable.setShadowDrawable(asHostcertRela, ContextCompat.getColor(this, R.color.color_242A37), QMUIDisplayHelper.dpToPx(8), Color.parseColor("#4d000000"), QMUIDisplayHelper.dpToPx(10), 0, QMUIDisplayHelper.dpToPx(2));// dp值
    }


    /**
     * Static, with a weak reference, so a queued message does not keep a closed activity alive; if
     * the activity has already been collected, the message is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyCertificationActivity> mWeakReference;

        public MyHandler(MyCertificationActivity activity) {
            mWeakReference = new WeakReference<MyCertificationActivity>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final MyCertificationActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 113: // 查看认证状态
                        // Status reply: each of the first three cards shows the done image and
                        // hides its hint text at value 1, and otherwise shows the hint and the
                        // open image.
                        getCertificationBean userData = (getCertificationBean) msg.obj;
                        activity.mDataBean=userData.getData();
                        if (Integer.parseInt(activity.mDataBean.getCertification()) == 1) {
                            activity.turenameText.setVisibility(View.GONE);
                            activity.turenameImg.setImageResource(R.mipmap.certificatf);
                        } else {
                            activity.turenameText.setVisibility(View.VISIBLE);
                            activity.turenameImg.setImageResource(R.mipmap.certificat);
                        }

                        if (Integer.parseInt(activity.mDataBean.getRealPerson()) == 1) {
                            activity.turemanText.setVisibility(View.GONE);
                            activity.turemanImg.setImageResource(R.mipmap.certificatf);
                        } else {
                            activity.turemanText.setVisibility(View.VISIBLE);
                            activity.turemanImg.setImageResource(R.mipmap.certificat);
                        }

                        if (Integer.parseInt(activity.mDataBean.getPhone()) == 1) {
                            activity.iphonecertText.setVisibility(View.GONE);
                            activity.iphonecertImg.setImageResource(R.mipmap.certificatf);
                        } else {
                            activity.iphonecertText.setVisibility(View.VISIBLE);
                            activity.iphonecertImg.setImageResource(R.mipmap.certificat);
                        }

                        // The host card has three states: 1 is done, 0 is waiting with the hint
                        // hidden, and any other value (such as -1 or 2) is open with the hint
                        // shown, matching the values the tap handler accepts.
                        if (Integer.parseInt(activity.mDataBean.getAnchorCheck()) == 1) {
                            activity.asHostcertText.setVisibility(View.GONE);
                            activity.asHostcertImg.setImageResource(R.mipmap.certificatf);
                        }else if (Integer.parseInt(activity.mDataBean.getAnchorCheck()) == 0) {
                            activity.asHostcertText.setVisibility(View.GONE);
                            activity.asHostcertImg.setImageResource(R.mipmap.certificawait);
                        } else {
                            activity.asHostcertText.setVisibility(View.VISIBLE);
                            activity.asHostcertImg.setImageResource(R.mipmap.certificat);
                        }
                        break;

                    case 82:  //TOKEN

                        // An empty token ends the chain here: no verification screen opens and no
                        // message is shown.
                        verifyTokenBean verifyToken = (verifyTokenBean) msg.obj;
                        if(!verifyToken.getData().getToken().isEmpty()){
                            // 使用token开始刷脸认证
                            RPVerify.start(activity, verifyToken.getData().getToken(),activity.getRPEventListener());
                        }
                        break;


                    case 83:  //验证结果

                        // arg1 1 means the server confirmed the pass; the status is then fetched
                        // again so the real-name card can switch to done.
                        if (msg.arg1 == 1) {
                            new ToastUtil(activity, "实名认证通过");
                            // 重新进行认证信息
                            activity.mNetworkRequest.authCenter(activity.mMyHandler);
                        } else {
                            new ToastUtil(activity, "认证未通过");
                        }
                        break;

                }

            }


        }
    }

    /**
     * Listener for the face-verification SDK; only a passing result goes on to the server check,
     * whose answer comes back as message 83.
     */
    private RPEventListener getRPEventListener() {
        return new RPEventListener() {

            @Override
            public void onFinish(RPResult result, String code, String message) {
                //设置当验证通过，拒绝，未认证三种情况的界面刷新类型
                if (result == RPResult.AUDIT_PASS) {  // 验证通过
                    mNetworkRequest.verifyResult(mMyHandler);
                } else if (result == RPResult.AUDIT_FAIL) {  // 验证未通过
                } else if (result == RPResult.AUDIT_NOT) {   // 未认证
                    new ToastUtil(MyCertificationActivity.this, "未认证");
                }
            }


            @Override
            public void onBiometricsStart() {
            }


            @Override
            public void onBiometricsFinish(int finishCode) {

            }

        };

    }
    /**
     * Runs after onCreate and on each return from a launched screen, so the cards reflect the
     * server status whenever this screen is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重新进行认证信息
        mNetworkRequest.authCenter(mMyHandler);
    }

}
