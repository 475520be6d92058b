/*
 * A settings screen that, on each resume, posts an empty JSON object to the setting endpoint and
 * fills a non-scrolling list with the returned menu, showing a status text per row. Row taps start
 * real-name verification (fetch a verify token, run RPVerify, then ask the server for the result
 * and reload), open the phone binding or teen screens, or open the row's URL in a web page screen.
 * The notification switch stores its state as the string "true" or "false". Sign-out logs out of
 * Tencent IM and revokes WeChat or QQ authorization depending on the first stored login type. Only
 * after that does it wipe tokens and preferences, close all activities and open phone login.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.Activity.TeensActivity.StartTeenActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getSettingBean;
import com.peldevel.liveapplication.GetDataBean.verifyTokenBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.TokenBean;
import com.peldevel.liveapplication.GreenDao.loginTypeBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.exitText)
    RelativeLayout exitText;
    @BindView(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.logoutText)
    RelativeLayout logoutText;
    @BindView(R.id.switchBotton)
    Switch switchBotton;

    /**
     * Preference stores reached through the application singleton. deleteToken clears the first
     * five on sign-out, while the notification store is never cleared there, so the switch setting
     * outlives a sign-out.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();
    private SharedPreferencesHelper NewPeopleAwardSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_NewPeopleAward();
    private SharedPreferencesHelper ActivitySharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_Activity();
    private SharedPreferencesHelper DailyAwardSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_DailyAward();
    private SharedPreferencesHelper DailyZhuboSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_DailyZhubo();
    private SharedPreferencesHelper mSharedPreferencesHelper_notification = MyApplication.getInstance().getmSharedPreferencesHelper_notification();
    /**
     * Used for deleteOauth on sign-out; it also needs onActivityResult forwarded to it so that
     * authorization callbacks reach authListener.
     */
    private UMShareAPI mShareAPI;
    private boolean isOpenNotice;
    BaseRecyclerAdapter mBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setChenjin chenjin = new setChenjin();
        chenjin.fullScreen(this);
        //创建UMShareAPI对象
        mShareAPI = UMShareAPI.get(this);

        // Any stored value other than the exact string "false" counts as enabled, including the
        // empty default when nothing was saved, so notifications start switched on.
        if (mSharedPreferencesHelper_notification.getString("notification", "").equals("false")) {
            isOpenNotice = false;
        } else {
            isOpenNotice = true;
        }
        // The checked state is set before the listener is attached, so applying the saved value
        // does not write it straight back.
        switchBotton.setChecked(isOpenNotice);

        // b + "" stores the literal "true" or "false", which is the form the comparison above
        // reads back.
        switchBotton.setOnCheckedChangeListener((compoundButton, b) ->
                mSharedPreferencesHelper_notification.putString("notification", b + ""));


        PackageInfo pi = null;
        try {
            // The version name is shown with a leading V, so a versionName of 1.2.0 is displayed
            // as V1.2.0.
            pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pi.versionName;

        type.setText("V" + versionName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the list show changes made in screens opened from it,
        // such as a newly bound phone number, when the user comes back.
        initData();
    }


    /**
     * Builds a fresh presenter for each call, attaches a callback that stops it once a response or
     * error arrives, and then sends the request; the list is rebuilt only from a successful
     * response.
     */
    private void initData() {
        TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {

                Gson gson = new Gson();
                String jsonResult = gson.toJson(object);

                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // The response object is serialized back to JSON with Gson, where numbers can
                    // come out as doubles (0 becomes 0.0). The code is therefore parsed as a
                    // double and rounded back to an int before the comparison.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // Only code 0 rebuilds the adapter; any other code, or a parse failure, leaves
                    // the list as it was.
                    if (code == 0) {
                        getSettingBean getSettingBean = FastJsonTools.getBean(jsonResult, getSettingBean.class);
                        setAdapter(getSettingBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                mTokenPresent.onStop();
            }
        });


        // An empty map serializes to "{}", so each of these requests sends an empty JSON object
        // body.
        Map<String, String> map = new ArrayMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.setting(body);
    }

    /**
     * Creates a new adapter over the menu list on each load, replacing the old one; the rows read
     * their values from the captured bean by position.
     */
    private void setAdapter(getSettingBean getSettingBean) {


        mBaseRecyclerAdapter = new BaseRecyclerAdapter(SettingActivity.this, getSettingBean.getData().getMenu(), R.layout.me_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Object item, int position, boolean isScrolling) {


                // The status text is chosen by the row's name. The "青少年模式" row always shows the
                // fixed text "未开启", and any unmatched row gets an empty string so a recycled
                // holder does not keep an earlier row's text.
                if (getSettingBean.getData().getMenu().get(position).getName().equals("实名认证")) {
                    if (getSettingBean.getData().getUserDetail().isCertification()) {
                        baseRecyclerHolder.setText(R.id.type, "已认证");
                    } else {
                        baseRecyclerHolder.setText(R.id.type, "未认证");
                    }
                } else if (getSettingBean.getData().getMenu().get(position).getName().equals("手机号")) {
                    // An empty phone string shows "未绑定"; otherwise the bound number itself is
                    // displayed.
                    if (getSettingBean.getData().getUserDetail().getPhone().equals("")) {
                        baseRecyclerHolder.setText(R.id.type, "未绑定");
                    } else {
                        baseRecyclerHolder.setText(R.id.type, getSettingBean.getData().getUserDetail().getPhone());
                    }
                } else if (getSettingBean.getData().getMenu().get(position).getName().equals("青少年模式")) {
                    baseRecyclerHolder.setText(R.id.type, "未开启");
                } else {
                    baseRecyclerHolder.setText(R.id.type, "");
                }

                baseRecyclerHolder.setNoCropImgURI(R.id.typeImg, getSettingBean.getData().getMenu().get(position).getIcon());
                baseRecyclerHolder.setText(R.id.itemText, getSettingBean.getData().getMenu().get(position).getName());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object item, final int position) {

                baseRecyclerHolder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(view -> {

                    // Clicks are dispatched by the row's display name, so a server-side name
                    // change sends that row to the default web page branch.
                    switch (getSettingBean.getData().getMenu().get(position).getName()) {
                        case "实名认证":

                            // A verify token is requested only for a user who is not yet
                            // certified; a certified user just gets a toast.
                            if (!getSettingBean.getData().getUserDetail().isCertification()) {
                                TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(SettingActivity.this);
                                mTokenPresent.onCreate();
                                mTokenPresent.attachView(new TokenView() {
                                    @Override
                                    public void onSuccess(Object object) {

                                        Gson gson = new Gson();
                                        String jsonResult = gson.toJson(object);

                                        int code = -2;
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonResult);
                                            code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                                            if (code == 0) {

                                                verifyTokenBean verifyTokenBean = FastJsonTools.getBean(jsonResult, verifyTokenBean.class);

                                                // RPVerify is started only with a non-empty token,
                                                // and its outcome arrives at the listener from
                                                // getRPEventListener.
                                                if (!verifyTokenBean.getData().getToken().isEmpty()) {
                                                    RPVerify.start(SettingActivity.this, verifyTokenBean.getData().getToken(), getRPEventListener());
                                                }

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        mTokenPresent.onStop();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        new ToastUtil(SettingActivity.this, "网络请求失败!");
                                        mTokenPresent.onStop();
                                    }
                                });
                                Map<String, String> map = new ArrayMap<>();
                                Gson gson = new Gson();
                                String strEntity = gson.toJson(map);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                                mTokenPresent.verifyToken(body);
                            } else {
                                new ToastUtil(SettingActivity.this, "已认证实名");
                            }

                            break;
                        case "手机号":
                            // The same empty-phone test as in the row display decides between
                            // opening the binding screen and a toast.
                            if (getSettingBean.getData().getUserDetail().getPhone().equals("")) {
                                Intent intent = new Intent(SettingActivity.this, IphoneBindingActivity.class);
                                startActivity(intent);
                            } else {
                                new ToastUtil(SettingActivity.this, "手机号已绑定");
                            }
                            break;
                        case "青少年模式":

                            Intent intent = new Intent(SettingActivity.this, StartTeenActivity.class);
                            startActivity(intent);

                            break;
                        default:
                            // Every other row name opens ShowH5Activity with that row's url passed
                            // as the "url" extra.
                            Intent intent2 = new Intent(SettingActivity.this, ShowH5Activity.class);
                            intent2.putExtra("url", getSettingBean.getData().getMenu().get(position).getUrl());
                            startActivity(intent2);
                            break;
                    }


                });

            }
        };
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL);
        linearLayoutManager.setScrollEnabled(false);//设置Recyclerview无法滚动
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, because the list is only reloaded through
        // initData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * 监听实名认证结果。
     *
     * @return 认证结果监听器
     */
    final RPEventListener getRPEventListener() {
        // On AUDIT_PASS the server is asked to confirm the result and the list is reloaded. On
        // AUDIT_NOT a toast is shown, and any other result is ignored. The biometric callbacks do
        // nothing.
        return new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                if (auditResult == RPResult.AUDIT_PASS) {

                    setVerifyResult();
                    // setVerifyResult also calls initData when the server reports pass 1, so a
                    // confirmed pass reloads the list twice.
                    initData();

                } else if (auditResult == RPResult.AUDIT_NOT) {
                    new ToastUtil(SettingActivity.this, "未认证");

                }
            }

            @Override
            public void onBiometricsStart() {

            }

            @Override
            public void onBiometricsFinish(int i) {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish authorization flows it launched, such as
        // the QQ or WeChat revocation started from sign-out.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Posts an empty body to the verify-result endpoint and reports the server's decision: code 0
     * with pass 1 shows success and reloads, code 0 with any other pass shows failure, and a
     * non-zero code shows the server's msg.
     */
    public void setVerifyResult() {
        TokenPresent<TokenView> mVerifyToken = new TokenPresent<>(this);
        mVerifyToken.onCreate();
        mVerifyToken.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {

                Gson gson = new Gson();
                String jsonResult = gson.toJson(object);

                // -2 is a sentinel that stays in place for any value the parsing below fails to
                // reach.
                int code = -2;
                int pass = -2;
                String msg = null;
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResult);
                    code = (int) Math.round(Double.parseDouble(jsonObject1.get("code").toString()));
                    msg = jsonObject1.get("msg").toString();
                    JSONObject data = new JSONObject(jsonObject1.get("data").toString());
                    // A JSONException stops parsing at the first missing key. For example, a reply
                    // with code 0 but no pass in data leaves pass at -2, and the not-passed toast
                    // is shown.
                    pass = (int) Math.round(Double.parseDouble(data.get("pass").toString()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    if (pass == 1) {
                        new ToastUtil(SettingActivity.this, "实名认证通过");
                        initData();
                    } else {
                        new ToastUtil(SettingActivity.this, "认证未通过");
                    }
                } else {
                    // msg stays null if parsing failed before it was read, for example when the
                    // code key is missing.
                    new ToastUtil(SettingActivity.this, msg);
                }
                mVerifyToken.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(SettingActivity.this, "网络请求失败!");
                mVerifyToken.onStop();
            }
        });
        Map<String, String> map = new ArrayMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        mVerifyToken.verifyResult(body);

    }

    /**
     * Handles the back, sign-out and account-deletion views, which are bound to this method by the
     * generated binding class.
     */
    @OnClick({R.id.finidText, R.id.exitText,R.id.logoutText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.logoutText:
                Intent intent = new Intent(this, LogoutActivity.class);
                startActivity(intent);
                break;
            case R.id.exitText:


                // Both IM logout callbacks are empty, so the local sign-out below goes ahead
                // without waiting for the logout result.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // 登出云通讯成功

                    }

                    @Override
                    public void onError(int code, String desc) {
                        // 登出云通讯失败

                    }
                });

                // Only the first stored login record decides the path: type 2 revokes WeChat
                // authorization and type 3 revokes QQ authorization, and the wipe then happens in
                // authListener.onComplete. Any other type wipes at once, and with no records
                // nothing beyond the IM logout happens.
                List<loginTypeBean> mtoken = DaoManager.getInstance().getDaoSession().loadAll(loginTypeBean.class);

                if (mtoken.size() > 0) {

                    if (mtoken.get(0).getType() == 2) {
                        //参数2：授权方式，参数SHARE_MEDIA.WEIXIN为微信授权
                        //参数3：授权监听器
                        mShareAPI.deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        if (mtoken.get(0).getType() == 3) {
                            //参数2：授权方式，参数SHARE_MEDIA.QQ为qq授权
                            //参数3：授权监听器
                            mShareAPI.deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, authListener);
                        } else {

                            // Tokens and preferences are cleared and the login type is deleted
                            // before all activities are finished, so the login screen starts with
                            // no stored session.
                            deleteToken();
                            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
                            AppManager.getInstance().finishAllActivity();
                            startActivity(new Intent(this, IphoneLoginActivity.class));
                        }
                    }
                }

                break;
        }
    }


    /**
     * 授权监听器
     */

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {//授权开始的回调
            new ToastUtil(SettingActivity.this, "  sdf" + share_media);

        }

        // A successful revocation runs the same wipe and restart as the direct branch in
        // onViewClicked.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {//授权成功的回调

            deleteToken();
            DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(SettingActivity.this, IphoneLoginActivity.class));


        }


        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {//授权失败的回调
            // On failure or cancel the local session is kept and only a toast is shown.
            new ToastUtil(SettingActivity.this, "第三方登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {//授权取消的回调

            new ToastUtil(SettingActivity.this, "登录取消了" + share_media);
        }
    };

    /**
     * Clears the five session-related preference stores and the stored IM user and token records;
     * the login type record is deleted by the callers.
     */
    @Override
    public void deleteToken() {

        NewTokenSharedPreferences.clear();
        NewPeopleAwardSharedPreferences.clear();
        ActivitySharedPreferences.clear();
        DailyAwardSharedPreferences.clear();
        DailyZhuboSharedPreferences.clear();

        // deleteAll on userImBean runs only when at least one record is loaded.
        if (DaoManager.getInstance().getDaoSession().loadAll(userImBean.class).size() > 0) {
            DaoManager.getInstance().getDaoSession().deleteAll(userImBean.class);
        }

        DaoManager.getInstance().getDaoSession().deleteAll(TokenBean.class);

    }

}
