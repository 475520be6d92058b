/*
 * Runs sign-in by phone and SMS code or by a social platform's authorization, then logs the same
 * user into the IM SDK and routes to the next screen. Clicks on the bound views land in
 * onViewClicked, which first requires the protocol checkbox to be ticked. Phone login and
 * authListener both end in setLoginNet. A successful login reply stores the token, sex and VIP
 * flags in preferences and in fields, records the login type, and then calls setIMLogin, which
 * fetches a userSig and logs into V2TIMManager. The IM callbacks post to MyHandler, which reads
 * those fields to pick SelectSexActivity, MyVIPActivity or MainActivity, so the fields must be set
 * before setIMLogin runs.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLoginBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.loginTypeBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.TimeCount;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.iphoneNumber)
    EditText iphoneNumber;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.loginText)
    TextView loginText;
    @BindView(R.id.wxLogin)
    ImageView wxLogin;
    @BindView(R.id.QQLogin)
    ImageView QQLogin;
    @BindView(R.id.textUrl_1)
    TextView textUrl1;
    @BindView(R.id.textUrl_2)
    TextView textUrl2;
    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.protocolImg)
    ImageView protocolImg;

    /**
     * These three helpers are taken from the MyApplication singleton while the activity is being
     * constructed, so that instance must exist before this screen opens. NewToken receives the
     * session written after login; the other two supply the uuid and ClientId that are sent to the
     * server.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();
    private SharedPreferencesHelper UmengOaidSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_Umeng_Oaid();
    private SharedPreferencesHelper ClientIdSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_ClientId();

    /**
     * sex, isOpenVIP and isVIP are filled in by a successful setLoginNet reply and read later by
     * MyHandler to choose the next screen.
     */
    private String sex;
    private NetworkRequest mNetworkRequest;
    private UMShareAPI mShareAPI;
    private TimeCount mTimeCount;
    MyHandler handler;
    /**
     * Holds the "requestCode" intent extra, or null when it is absent; every login call sends it
     * as inviteCode.
     */
    private String requestCodeFlag;

    private boolean isOpenVIP;
    private boolean isVIP;
    /**
     * Starts false, so code requests and all three login buttons refuse to act until protocolImg
     * has been tapped once.
     */
    private boolean isProtocolSelect;
    ImGetInstance mImGetInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        requestCodeFlag = getIntent().getStringExtra("requestCode");
        mNetworkRequest = new NetworkRequest(this);
        mShareAPI = UMShareAPI.get(this);
        mImGetInstance = new ImGetInstance();
        handler = new MyHandler(this);
        // The countdown is built with 60000 and 1000 on the getCode view. It is started only when
        // a send-code reply has code 0, and it is cancelled in onDestroy.
        mTimeCount = new TimeCount(60000, 1000, getCode, this);
    }

    private void setIMLogin() {
        // Each call makes its own presenter and attaches a one-shot view. The presenter is stopped
        // once either callback has run.
        TokenPresent mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                // The reply object is serialized back to JSON and re-read with org.json. code goes
                // through Double so that both "0" and "0.0" round to 0. If a key is missing, the
                // JSONException leaves code at -2, which falls through to the error toast.
                String result = new Gson().toJson(object);
                String userId = null, userSig = null;
                int code = -2;
                try {
                    JSONObject a = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(a.get("code").toString()));
                    JSONObject dt = new JSONObject(a.get("data").toString());
                    userSig = dt.get("userSig").toString();
                    userId = dt.get("userId").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    // The userImBean table is emptied before the insert, so it ends up holding
                    // only this login's userId and userSig.
                    if (DaoManager.getInstance().getDaoSession().loadAll(userImBean.class).size() > 0) {
                        DaoManager.getInstance().getDaoSession().deleteAll(userImBean.class);
                    }
                    userImBean mBean = new userImBean();
                    mBean.setId(null);
                    mBean.setUserId(userId);
                    mBean.setUserSig(userSig);
                    DaoManager.getInstance().getDaoSession().insert(mBean);
                    // userId is reassigned above, so this final copy is what the anonymous
                    // callback is able to capture.
                    String finalUserId = userId;
                    V2TIMManager.getInstance()
                            .login(userId, userSig, new V2TIMCallback() {
                                @Override
                                public void onError(int i, String s) {
                                    // Both outcomes go through the handler. It was created on the
                                    // UI thread in onCreate, so navigation runs there whatever
                                    // thread calls back. MyHandler routes on what == 1 and shows
                                    // a toast on -1.
                                    Message msg = new Message();
                                    msg.what = -1;
                                    handler.sendMessage(msg);
                                }

                                @Override
                                public void onSuccess() {
                                    // The user id is recorded in SingletonUserId before the
                                    // success message is posted, so it is already set when
                                    // MyHandler opens the next screen.
                                    SingletonUserId.getInstance().setUserId(finalUserId);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                }
                            });
                } else {
                    new ToastUtil(LoginActivity.this, "数据请求异常!");
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
                new ToastUtil(LoginActivity.this, "网络请求失败!");
            }
        });
        // This is called only from a successful setLoginNet, after the new token has been stored.
        // The request body is an empty JSON object, "{}".
        Map<String, String> mMap = new HashMap<>();
        String description = new Gson().toJson(mMap);
        mMap = null;
        mTokenPresent.userSig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), description));
    }

    /***
     * 按下时若点在输入框外则隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is still passed to super, so normal touch
        // handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, ev)) {
                hideKeyboardClass hideKeyboard = new hideKeyboardClass();
                hideKeyboard.hideKeyboard(LoginActivity.this, v.getWindowToken());
            }
        }
        return super.onTouchEvent(ev);
    }

    @OnClick({R.id.getCode, R.id.loginText, R.id.wxLogin, R.id.QQLogin, R.id.textUrl_1, R.id.textUrl_2, R.id.backLinear, R.id.protocolImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the phone field as typed, with no empty check. The countdown starts only on a
            // code 0 reply; any other code shows the server's msg.
            case R.id.getCode://获取验证码
                if (!isProtocolSelect) {
                    new ToastUtil(LoginActivity.this, "登录/注册前请先阅读并同意相关协议");
                    return;
                }
                TokenPresent mTokenPresent = new TokenPresent<>(this);
                mTokenPresent.onCreate();
                mTokenPresent.attachView(new TokenView() {
                    @Override
                    public void onSuccess(Object object) {
                        String result = new Gson().toJson(object);
                        String msg = null;
                        int code = -2;
                        try {
                            JSONObject a = new JSONObject(result);
                            code = (int) Math.round(Double.parseDouble(a.get("code").toString()));
                            msg = a.get("msg").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (code == 0) {
                            mTimeCount.start();
                            new ToastUtil(LoginActivity.this, "验证码发送成功!");
                        } else {
                            new ToastUtil(LoginActivity.this, msg);
                        }

                        mTokenPresent.onStop();
                    }

                    @Override
                    public void onError(String msg) {
                        mTokenPresent.onStop();
                        new ToastUtil(LoginActivity.this, "网络请求失败!");
                    }
                });
                Map<String, String> mMap = new HashMap<>();
                mMap.put("phone", iphoneNumber.getText().toString());
                String description = new Gson().toJson(mMap);
                mMap = null;
                mTokenPresent.getsendCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), description));
                break;
            case R.id.loginText://登录
                //响应点击之前隐藏输入法
                new hideKeyboardClass().hideSoftKeyboard(LoginActivity.this);
                if (!isProtocolSelect) {
                    new ToastUtil(LoginActivity.this, "登录/注册前请先阅读并同意相关协议");
                    return;
                }
                if (iphoneNumber.getText().toString().isEmpty() || code.getText().toString().isEmpty()) {
                    new ToastUtil(LoginActivity.this, "请填写手机号或验证码");
                    return;
                }
                MobclickAgent.onEvent(LoginActivity.this, "number_input_click");
                // Phone login uses loginType 1 and leaves the token, openId and jwt arguments
                // empty.
                setLoginNet(iphoneNumber.getText().toString(), code.getText().toString(), "", "", "", 1, requestCodeFlag);
                break;
            case R.id.wxLogin:
                if (!isProtocolSelect) {
                    new ToastUtil(LoginActivity.this, "登录/注册前请先阅读并同意相关协议");
                    return;
                }
                // getPlatformInfo reports back through authListener, which maps SHARE_MEDIA.WEIXIN
                // to loginType 2. onActivityResult forwards activity results to mShareAPI for this
                // flow.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    MobclickAgent.onEvent(LoginActivity.this, "wechat_r_click");
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    new ToastUtil(LoginActivity.this, "微信未安装");
                }
                break;
            case R.id.QQLogin:
                if (!isProtocolSelect) {
                    new ToastUtil(LoginActivity.this, "登录/注册前请先阅读并同意相关协议");
                    return;
                }
                // Same flow as WEIXIN, mapped to loginType 3 in authListener.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    MobclickAgent.onEvent(LoginActivity.this, "qq_r_click");
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    new ToastUtil(LoginActivity.this, "QQ未安装");
                }
                break;
            case R.id.textUrl_1:
                Intent intent = new Intent(LoginActivity.this, ShowH5Activity.class);
                intent.putExtra("url", getString(R.string.xieyi));
                startActivity(intent);
                break;
            case R.id.textUrl_2:
                Intent intent2 = new Intent(LoginActivity.this, ShowH5Activity.class);
                intent2.putExtra("url", getString(R.string.yinsi));
                startActivity(intent2);
                break;
            case R.id.backLinear:
                finish();
                break;
            case R.id.protocolImg:
                // Toggles the agreement flag and swaps the image to match. The gated cases above
                // read only the flag.
                if (!isProtocolSelect) {
                    protocolImg.setImageResource(R.mipmap.protocolselett);
                    isProtocolSelect = true;
                } else {
                    protocolImg.setImageResource(R.mipmap.protocolseletf);
                    isProtocolSelect = false;
                }
                break;
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data_map) {
            // loginType stays 0 for any platform other than WEIXIN or QQ.
            int loginType = 0;
            String access_token = null;
            String openid = null;

            if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                loginType = 2;
            } else if (SHARE_MEDIA.QQ.equals(platform)) {
                loginType = 3;
            }
            // Keys are matched exactly against "accessToken" and "openid". A key that is absent
            // leaves its variable null.
            for (String key : data_map.keySet()) {
                if (key.equals("accessToken")) {
                    access_token = data_map.get(key);
                }
                if (key.equals("openid")) {
                    openid = data_map.get(key);
                }
            }
            // Social login sends empty phone and captcha values.
            setLoginNet("", "", access_token, openid, "", loginType, requestCodeFlag);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            new ToastUtil(LoginActivity.this, "第三方登录失败 " + t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            new ToastUtil(LoginActivity.this, "登录取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI finish an authorization started by getPlatformInfo, which
        // then calls authListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts the login body for every login type. On code 0 it saves the session, records loginType
     * and chains into setIMLogin; a nonzero code shows the server's msg and stops there. Both
     * callers pass jwt as an empty string.
     */
    public void setLoginNet(String phone, String captcha, String accessToken, String openId, String jwt, int loginType, String inviteCode) {
        TokenPresent loginPresent = new TokenPresent<>(this);
        loginPresent.onCreate();
        loginPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String result = new Gson().toJson(object);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code is parsed through Double, as in setIMLogin. The typed getLoginBean is
                    // built from the same JSON only on success.
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    String msg = jsonObject.get("msg").toString();
                    if (code == 0) {
                        getLoginBean bean = FastJsonTools.getBean(result, getLoginBean.class);
                        // An isNew value of 1 triggers advertising().newPeople() before anything
                        // is stored.
                        if (bean.getData().getIsNew() == 1)//新用户
                            new advertising().newPeople();

                        // clear() drops every key in this preferences file before the four new
                        // values are written, so nothing from an earlier session remains there.
                        // Values are stored as strings: a sex of 2.0, for example, is rounded to 2
                        // and saved as "2".
                        NewTokenSharedPreferences.clear();
                        NewTokenSharedPreferences.putString("token", bean.getData().getToken());
                        NewTokenSharedPreferences.putString("sex", Math.round(bean.getData().getSex()) + "");
                        NewTokenSharedPreferences.putString("isOpenVIP", bean.getData().getVipSwitch() + "");
                        NewTokenSharedPreferences.putString("isVIP", bean.getData().getIsVip() + "");

                        // Only a value of exactly 1 counts as true for either flag. MyHandler
                        // reads both flags after the IM login.
                        if (bean.getData().getVipSwitch() == 1) {
                            isOpenVIP = true;
                        } else {
                            isOpenVIP = false;
                        }
                        if (bean.getData().getIsVip() == 1) {
                            isVIP = true;
                        } else {
                            isVIP = false;
                        }
                        // Uses the same rounding as the stored copy. MyHandler compares this
                        // string with "0".
                        sex = Math.round(bean.getData().getSex()) + "";
                        // The loginTypeBean table is kept to a single row holding the type of this
                        // login: 1 for phone, 2 for WEIXIN and 3 for QQ, as set by the callers.
                        if (DaoManager.getInstance().getDaoSession().loadAll(loginTypeBean.class).size() > 0) {
                            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
                        }
                        loginTypeBean mloginTypeBean = new loginTypeBean();
                        mloginTypeBean.setId(null);
                        mloginTypeBean.setType(loginType);
                        DaoManager.getInstance().getDaoSession().insert(mloginTypeBean);
                        Log.e("PUSH_LOG" + "ClientId", "onSuccess: " + ClientIdSharedPreferences.getString("ClientId", ""));
                        // The ClientId preference, or "" when it is unset, is bound through
                        // mNetworkRequest before the IM login starts.
                        mNetworkRequest.bindClientId((String) ClientIdSharedPreferences.getString("ClientId", ""));
                        // Runs last, after sex and both VIP flags are assigned, because its
                        // success path posts to MyHandler, which reads them.
                        setIMLogin();
                    } else {
                        new ToastUtil(LoginActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                loginPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                loginPresent.onStop();
                new ToastUtil(LoginActivity.this, "网络请求失败!");
            }
        });
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("phone", phone);
        mMap.put("captcha", captcha);
        mMap.put("accessToken", accessToken);
        mMap.put("openId", openId);
        mMap.put("jwt", jwt);
        mMap.put("loginType", loginType);
        mMap.put("inviteCode", inviteCode);
        // Every request also carries sourceName, the app channel, and uuid, the stored UmengOaid,
        // which defaults to "".
        mMap.put("sourceName", MyApplication.getInstance().getChannel());
        mMap.put("uuid", UmengOaidSharedPreferences.getString("UmengOaid", ""));
        String description = new Gson().toJson(mMap);
        mMap = null;
        loginPresent.getLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), description));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API and cancels the countdown started by the getCode flow.
        mShareAPI.release();
        mTimeCount.cancel();
    }

    /**
     * Static, so queued messages hold only a weak reference to the activity. If the activity has
     * been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<LoginActivity> mWeakReference;

        public MyHandler(LoginActivity LoginActivity) {
            mWeakReference = new WeakReference(LoginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LoginActivity mLoginActivity = mWeakReference.get();
            if (mLoginActivity != null) {
                // what 1 picks the next screen. sex "0" goes to SelectSexActivity with both VIP
                // flags. Otherwise, a VIP switch that is on for a non-VIP user goes to
                // MyVIPActivity with type "0", and every other case goes to MainActivity. For
                // example, sex "1" with isOpenVIP true and isVIP false opens MyVIPActivity.
                if (msg.what == 1) {
                    if (mLoginActivity.sex.equals("0")) {
                        Intent intent = new Intent(mLoginActivity, SelectSexActivity.class);
                        intent.putExtra("isOpenVIP", mLoginActivity.isOpenVIP);
                        intent.putExtra("isVIP", mLoginActivity.isVIP);
                        mLoginActivity.startActivity(intent);
                    } else {
                        if (mLoginActivity.isOpenVIP) {
                            if (mLoginActivity.isVIP) {
                                mLoginActivity.startActivity(new Intent(mLoginActivity, MainActivity.class));
                            } else {
                                Intent mIntent = new Intent(mLoginActivity, MyVIPActivity.class);
                                mIntent.putExtra("type", "0");
                                mLoginActivity.startActivity(mIntent);
                            }
                        } else {
                            mLoginActivity.startActivity(new Intent(mLoginActivity, MainActivity.class));
                        }
                    }
                } else if (msg.what == -1) {
                    new ToastUtil(mLoginActivity, "登录失败,请重试!");
                }
            }
        }
    }
}
