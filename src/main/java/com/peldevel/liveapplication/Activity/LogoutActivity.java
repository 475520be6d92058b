/*
 * Runs the account-deletion screen. It shows the deletion terms, asks for confirmation in a
 * dialog, and on confirmation calls mNetworkRequest.cancel with the activity's handler. When
 * message 128 reaches MyHandler, it logs out of the Tencent IM SDK and reads the stored login
 * type. WeChat and QQ logins first revoke the third-party authorization through UMShareAPI, and
 * authListener's callbacks then finish the work; other types finish at once. Finishing means
 * deleteToken, removing the login type rows, closing every activity through AppManager and opening
 * IphoneLoginActivity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.TokenBean;
import com.peldevel.liveapplication.GreenDao.loginTypeBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Function:注销账号
 */

public class LogoutActivity extends BaseActivity {
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.logoutText)
    TextView logoutText;
    @BindView(R.id.contentText)
    TextView contentText;
    /**
     * Umeng entry point, used both to revoke WeChat or QQ authorization in MyHandler and to
     * receive the results forwarded from onActivityResult.
     */
    private UMShareAPI mShareAPI;
    private NetworkRequest mNetworkRequest;
    /**
     * Holds only a weak reference back to this activity and receives the reply to the cancel
     * request.
     */
    private MyHandler mMyHandler;
    CustomBaseDialog mCustomBaseDialog;
    /**
     * Five preference stores are fetched from the application singleton when the activity is
     * constructed, and deleteToken clears all of them.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();
    private SharedPreferencesHelper NewPeopleAwardSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_NewPeopleAward();
    private SharedPreferencesHelper ActivitySharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_Activity();
    private SharedPreferencesHelper DailyAwardSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_DailyAward();
    private SharedPreferencesHelper DailyZhuboSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_DailyZhubo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        contentText.setText("1.您所申请注销的账号是您依照星河用户协议约定进行注册并由星河提供给您账号;\n" +
                "2.您所申请注销的账号处于安全状态，即账号未发生过被盗、被封禁等情形\n" +
                "3.您注销成功后将视为您放弃该账号下的如下资产或权益，该等资产或权益将被清空或删除，且无法恢复; \n" +
                "A.您的个人身份信息、好友信息、账户信息、认证信息等; \n" +
                "B.您发布的任何信息（包括但不限于动态、视频、音频、图片、文字、评论等）数据内容; \n" +
                "C.您账号虚拟礼物、收益、余额、交易信息等将全部删除，请您在申请注销前务必妥善处理账号中的资金问题，其中未消耗的虚拟礼物不支持提现，需要您完成消耗后进行注销;\n" +
                "4.您确认您申请注销账号的行为不违反任何法律法规、不侵犯任何第三方的合法利益，否则因此产生的任何纠纷和赔偿由您进行承担，并赔偿因此给星河带来的全部损失; \n" +
                "5.在账号注销前及注销期间，如被第三方投诉、被国家机关调查或正处于诉讼、仲裁程序中，星河有权自行终止您账号注销的申请，且无需您的同意;\n" +
                "6.您注销星河账号并不视为您注销前的所有账号行为和相关责任得到豁免或减轻; \n" +
                "7.您注销成功后，您绑定的手机、微信等信息会解绑，解绑后可再次注册。".replace("\\n","\n"));
        // The dialog is built once here and reused. Each tap on logoutText only shows it again, so
        // its texts and click handlers are set a single time in setCustomBaseDialog.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();
    }

    private void setCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "申请注销账号");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "您确定要注销该账号吗？申请后30天内将无法再使用该账号哦~");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> {
            mCustomBaseDialog.setCalcel();
        });
        // Confirm sends the request and closes the dialog right away. Everything else waits for
        // the handler message, so no local data is deleted unless message 128 arrives.
        mCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            mNetworkRequest.cancel(mMyHandler);
            mCustomBaseDialog.setCalcel();

        });
    }

    @Override
    public void deleteToken() {
        NewTokenSharedPreferences.clear();
        NewPeopleAwardSharedPreferences.clear();
        ActivitySharedPreferences.clear();
        DailyAwardSharedPreferences.clear();
        DailyZhuboSharedPreferences.clear();
        List<userImBean> lists = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
        // userImBean rows are deleted only when at least one was loaded. TokenBean rows are
        // deleted unconditionally.
        if (lists.size() > 0) {
            DaoManager.getInstance().getDaoSession().deleteAll(userImBean.class);
        }
        DaoManager.getInstance().getDaoSession().deleteAll(TokenBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs these results to report the outcome of deleteOauth to authListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.finidText, R.id.logoutText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.logoutText:
                mCustomBaseDialog.setShow(this);
                break;
            default:
                break;
        }
    }

    /**
     * onComplete, onError and onCancel all do the local cleanup and navigation, because the cancel
     * request has already been sent by the time the third-party authorization is revoked.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only shows a toast naming the platform; no cleanup starts here.
            new ToastUtil(LogoutActivity.this, "  sdf" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Ignores platform, action and data, which is why onError and onCancel can pass null
            // data when they reuse it.
            deleteToken();
            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(LogoutActivity.this, IphoneLoginActivity.class));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            new ToastUtil(LogoutActivity.this, "第三方登录失败");
            onComplete(platform, action, null);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            new ToastUtil(LogoutActivity.this, "登录取消了" + platform);
            onComplete(platform, action, null);
        }
    };

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity alive.
     * Messages that arrive after the activity is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<LogoutActivity> mWeakReference;

        public MyHandler(LogoutActivity mLogoutActivity) {
            mWeakReference = new WeakReference<>(mLogoutActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LogoutActivity mLogoutActivity = mWeakReference.get();
            if (mLogoutActivity == null) return;
            switch (msg.what) {
                case 128://注销账号
                    // Both callbacks are empty, so the local cleanup below goes ahead without
                    // waiting for the IM logout result or depending on it.
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                    // Only the first stored row decides the path: type 2 revokes WeChat, type 3
                    // revokes QQ, and any other type cleans up directly. With no row stored, only
                    // the IM logout runs and the screen stays open.
                    List<loginTypeBean> list = DaoManager.getInstance().getDaoSession().loadAll(loginTypeBean.class);
                    if (list.size() > 0) {
                        if (list.get(0).getType() == 2) {
                            mLogoutActivity.mShareAPI.deleteOauth(mLogoutActivity, SHARE_MEDIA.WEIXIN, mLogoutActivity.authListener);
                        } else if (list.get(0).getType() == 3) {
                            mLogoutActivity.mShareAPI.deleteOauth(mLogoutActivity, SHARE_MEDIA.QQ, mLogoutActivity.authListener);
                        } else {
                            // Same steps as authListener.onComplete, done inline because no
                            // third-party authorization needs revoking.
                            mLogoutActivity.deleteToken();
                            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
                            AppManager.getInstance().finishAllActivity();
                            mLogoutActivity.startActivity(new Intent(mLogoutActivity, IphoneLoginActivity.class));
                        }
                    }
                    break;
            }
        }
    }
}
