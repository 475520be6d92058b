/*
 * Gives every screen that extends it shared setup and forced-logout handling. onCreate registers
 * the activity with AppManager, adds an IM event listener to TUIKit and, when a token is stored,
 * binds the stored client id through NetworkRequest; onDestroy undoes the registration and removes
 * the listener. When the account is forced offline or its user signature expires, the listener
 * calls logout. logout either revokes a WeChat or QQ authorization and leaves cleanup to
 * authListener, or clears tokens and returns to IphoneLoginActivity at once.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.TokenBean;
import com.peldevel.liveapplication.GreenDao.loginTypeBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.StatusBar.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    private UMShareAPI mShareAPI;
    private long ClientTimeFlag;
    /**
     * Read when the activity is constructed, so MyApplication.getInstance() must already exist by
     * then; deleteToken clears it.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();

    /**
     * Added to TUIKit per activity in onCreate and removed in onDestroy; only the offline and
     * expired-signature events act, while the others just defer to the base listener.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            logout(MyApplication.getInstance());
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            logout(MyApplication.getInstance());
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
        }

        @Override
        public void onDisconnected(int code, String error) {
            super.onDisconnected(code, error);

        }


    };


    /**
     * The stored login type decides the path: type 2 revokes the WeChat authorization and type 3
     * the QQ one, leaving cleanup to authListener.onComplete, while any other type clears data and
     * restarts login here. Only the first row is read, and with no rows nothing happens beyond the
     * toast.
     */
    public void logout(Context context) {
        ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
        List<loginTypeBean> list = DaoManager.getInstance().getDaoSession().loadAll(loginTypeBean.class);
        if (list.size() > 0) {
            if (list.get(0).getType() == 2) {
                mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
            } else if (list.get(0).getType() == 3) {
                mShareAPI.deleteOauth(this, SHARE_MEDIA.QQ, authListener);
            } else {
                // Local credentials and the login type are cleared before the tracked activities
                // are finished and the login screen is opened.
                deleteToken();
                DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
                AppManager.getInstance().finishAllActivity();
                startActivity(new Intent(context, IphoneLoginActivity.class));
            }
        }
    }

    /**
     * Wipes the stored credentials: the token preferences, any IM user rows and all TokenBean
     * rows. loginTypeBean rows are left alone; callers delete them separately.
     */
    public void deleteToken() {
        NewTokenSharedPreferences.clear();
        if (DaoManager.getInstance().getDaoSession().loadAll(userImBean.class).size() > 0) {
            DaoManager.getInstance().getDaoSession().deleteAll(userImBean.class);
        }
        DaoManager.getInstance().getDaoSession().deleteAll(TokenBean.class);
    }

    /**
     * Only onComplete performs cleanup, so a revoke that fails or is cancelled leaves the tokens
     * and login type in place.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            deleteToken();
            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(MyApplication.getInstance(), IphoneLoginActivity.class));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass such as CertificationDetailActivity calls setContentView again after
        // super.onCreate, which replaces this layout.
        setContentView(R.layout.activity_base);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Set before the IM listener is added below, because logout uses mShareAPI for the WeChat
        // and QQ paths.
        mShareAPI = UMShareAPI.get(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_242A37));
        AppManager.getInstance().addActivity(this);
        TUIKit.addIMEventListener(mIMEventListener);
        // An empty token means no signed-in session, so the client id binding is skipped.
        String token = (String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", "");
        if (!token.equals("")) {
            NetworkRequest networkRequest = new NetworkRequest(this);
            String clientId = (String) MyApplication.getInstance().getmSharedPreferencesHelper_ClientId().getString("ClientId", "");
            networkRequest.bindClientId(clientId);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Umeng page-session tracking, paired with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity and addIMEventListener in onCreate, so a destroyed activity is no
        // longer tracked or called back.
        AppManager.getInstance().finishActivity(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }
}
