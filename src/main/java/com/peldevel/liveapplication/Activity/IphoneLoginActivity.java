/*
 * Runs a login screen that plays a looping background video and shows a privacy-consent dialog
 * before any third-party SDK setup. It then performs one-tap phone-number login and chains three
 * steps: the auth SDK token, a server login that stores the session, and an IM login that picks
 * the next screen. onCreate reads the stored consent row. If there is none, or consent was
 * refused, setYinsiData fetches the dialog title. Accepting calls setYinsiAfterInit, which creates
 * mPhoneNumberAuthHelper and mUIConfig; until then both stay null and quick login does nothing.
 * setLoginNet writes sex, isOpenVIP and isVIP, which the IM login callback in setIMLogin later
 * reads to route the user.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.action.BaiduAction;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLoginBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.GreenDao.loginTypeBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.BaseUIConfig;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.peldevel.liveapplication.utils.setYinsiAfter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so the MediaPlayer can be attached to the video surface once
 * the surface exists.
 */
public class IphoneLoginActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "IphoneLoginActivity";
    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;

    @BindView(R.id.otherIphoneLoginText)
    TextView OtherLoginType;

    @BindView(R.id.IphoneLoginText)
    TextView IphoneLoginText;

    @BindView(R.id.protocolImg)
    ImageView protocolImg;

    @BindView(R.id.textUrl_1)
    TextView textUrl1;

    @BindView(R.id.textUrl_2)
    TextView textUrl2;

    /**
     * Starts false and is toggled only by protocolImg taps; both login buttons refuse to proceed
     * while it is false.
     */
    private boolean isProtocolSelect;

    /**
     * Assigned only in sdkInit, which runs after consent, so any use before consent must check for
     * null as setquitLoginPage does.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Holds the token from the auth SDK's 600000 result; setLoginNet sends it as accessToken.
     */
    private String token;

    /**
     * The listener for the authorization page; installed fresh on each getLoginToken call and
     * cleared with setAuthListener(null) after success or failure.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Passed to PhoneNumberAuthHelper.getInstance, so it receives the environment-check result
     * started in sdkInit.
     */
    private TokenResultListener mCheckListener;
    /**
     * Stays null until setYinsiAfterInit runs; getLoginToken returns early on null, so a
     * quick-login tap before consent has no effect.
     */
    private BaseUIConfig mUIConfig;

    private SurfaceHolder holder;
    private MediaPlayer player;

    private CustomBaseDialog mYinsiBaseDialog;

    /**
     * Receives the server session values (token, sex, VIP flags) after a successful login; it is
     * cleared first so no stale keys remain.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();

    /**
     * Written with "newpay" = "1" when the user accepts the consent dialog.
     */
    private SharedPreferencesHelper NewPaySharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_New_Pay();

    /**
     * Read for the "ClientId" value that is bound on the server after login, with "" when nothing
     * was stored.
     */
    private SharedPreferencesHelper ClientIdSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_ClientId();

    /**
     * Holds the OAID fetched after consent; setLoginNet sends it as "uuid", so a login made before
     * the OAID callback sends whatever value was stored earlier, or "".
     */
    SharedPreferencesHelper UmengOaidSharedPreferences= MyApplication.getInstance().getmSharedPreferencesHelper_Umeng_Oaid();

    private NetworkRequest mNetworkRequest;

    /**
     * Set as a rounded-number string in setLoginNet and compared with "0" in the IM login callback
     * to decide whether to open SelectSexActivity.
     */
    private String sex;
    /**
     * Both VIP flags are true only when the server value equals 1, and together they choose
     * between MainActivity and MyVIPActivity.
     */
    private boolean isOpenVIP;

    private boolean isVIP;

    /**
     * Comes from the launching intent's "requestCode" extra and may be null; it is forwarded as
     * inviteCode and to LoginActivity.
     */
    private String requestCodeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iphone_login);
        // Binding must happen before setBackMp4, which reads the bound mSurfaceView.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        setBackMp4();
        mYinsiBaseDialog=new CustomBaseDialog(this,R.layout.yinsi_dialog_layout,new ScaleUtils().px2dp(this,240),-2);

        // Only the first stored row is consulted: no row, or a row with isSelect false, shows the
        // consent flow; an accepted row goes straight to SDK setup.
        List<YinsiBean>yinsiBeans= DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class);

        if(yinsiBeans.size()>0){
            if(!yinsiBeans.get(0).getIsSelect()){
                setYinsiData();
            }else{
                setYinsiAfterInit();
            }
        }else{
            setYinsiData();
        }

        // Created here but used only inside the login success path, which cannot run before
        // onCreate finishes.
        mNetworkRequest=new NetworkRequest(this);

        requestCodeFlag=getIntent().getStringExtra("requestCode");
    }

    /**
     * Order matters: sdkInit creates mPhoneNumberAuthHelper, which BaseUIConfig.init receives on
     * the next line.
     */
    private void setYinsiAfterInit(){
        sdkInit(MyApplication.getInstance().getAuthSecret());
        mUIConfig = BaseUIConfig.init(IphoneLoginActivity.this, mPhoneNumberAuthHelper);
        mPhoneNumberAuthHelper.hideLoginLoading();
        new setYinsiAfter().setYinsiAfterInit();
    }

    /**
     * Fills the consent dialog. The title comes from the server; the body is HTML whose links
     * point to URLs in string resources.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setImDialog(String title){
        mYinsiBaseDialog.setTextViewData(R.id.title,title);
        mYinsiBaseDialog.setTextViewColor(R.id.title,ContextCompat.getColor(this,R.color.yinsi));
        Spanned spanned = Html.fromHtml(" 阅读完整的<font color=#BB43EF> <a href="+getString(R.string.xieyi)+"><u>《用户服务协议》</u></a>、<font/><font color=#BB43EF><a href="+getString(R.string.yinsi)+"><u>《隐私政策》</u></a><font/>了解详细内容。");
        mYinsiBaseDialog.setTextViewSpannedData(R.id.context,spanned);
        // LinkMovementMethod makes the anchor tags in the Spanned text clickable; without it the
        // links render but do not respond to taps.
        mYinsiBaseDialog.getTextView(R.id.context).setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spannedScroll = Html.fromHtml("欢迎您使用皮皮猴直播APP!<br>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;皮皮猴直播APP非常重视与保障您的个人信息，我们希望通过<font color=#BB43EF> <a href="+getString(R.string.xieyi)+"><u>《用户服务协议》</u></a>、<font/><font color=#BB43EF><a href="+getString(R.string.yinsi)+"><u>《隐私政策》</u></a>、<font/><font color=#BB43EF><a href="+getString(R.string.yinsiSDK)+"><u>《sdk技术说明文档》</u></a>、<font/><font color=#BB43EF><a href="+getString(R.string.applyforpermission)+"><u>《皮皮猴权限申请与使用情况说明》</u></a>、<font/>帮助您了解我们如何收集、使用您的相关信息。请您使用前充分阅读并理解。<br>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;如您已充分阅读上述文件并点击“同意”按钮，代表您已同意上述协议及以下约定。<br>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1. 在您使用本产品过程中，在经您明示授权的前提下，为了您使用直播功能、上传发布内容，我们会申请您的存储权限、摄像头权限、相册权限、麦克风权限。为了您能够获得更好的匹配，在您发布的内容中显示位置，我们将申请您的地理位置权限。详细信息请查看<font color=#BB43EF><a href="+getString(R.string.applyforpermission)+"><u>《皮皮猴权限申请与使用情况说明》</u></a>。<font/><br>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2. 在您同意上述文件后，我们将在适当场景进行集成SDK初始化工作，我们的SDK合作方将会收集您的个人信息并提供相关的服务功能，详细信息请查看<font color=#BB43EF><a href="+getString(R.string.yinsiSDK)+"><u>《SDK技术说明文档》</u></a>。<font/>");
        mYinsiBaseDialog.setTextViewSpannedData(R.id.scrollContext,spannedScroll);
        mYinsiBaseDialog.getTextView(R.id.scrollContext).setMovementMethod(LinkMovementMethod.getInstance());
        // On accept, every stored consent row is replaced by a single accepted row, so the next
        // launch skips the dialog. SDK setup then runs and the OAID is fetched.
        mYinsiBaseDialog.addViewOnclick(R.id.sure,(view1 -> {
            mYinsiBaseDialog.setCalcel();

            if(DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).size()>0){
                DaoManager.getInstance().getDaoSession().deleteAll(YinsiBean.class);
            }

            YinsiBean yinsiBean=new YinsiBean();
            yinsiBean.setId(null);
            yinsiBean.setIsSelect(true);
            DaoManager.getInstance().getDaoSession().insert(yinsiBean);
            setYinsiAfterInit();
            NewPaySharedPreferences.putString("newpay","1");

            // The OAID arrives asynchronously. An empty value is stored as "", and the value then
            // drives per-channel activation reports selected by the channel name.
            UMConfigure.getOaid(MyApplication.getInstance().getmContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    UmengOaidSharedPreferences.putString("UmengOaid", Empty.isEmpty(s)?"":s);


                    // For this channel the OAID from the current callback is passed on; the two
                    // other channel branches below request the OAID again in their own callbacks.
                    if(MyApplication.getInstance().getChannel().equals("oppo")){
                        try {
                            advertising mAdvertising=new advertising();

                            mAdvertising.oppoSend(1,s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if(MyApplication.getInstance().getChannel().equals("vivo")){
                        UMConfigure.getOaid(MyApplication.getInstance().getmContext(), new OnGetOaidListener() {
                            @Override
                            public void onGetOaid(String s) {
                                advertising mAdvertising = new advertising();
                                mAdvertising.vivoSend("ACTIVATION",s);

                            }
                        });
                    }

                    if(MyApplication.getInstance().getChannel().equals("xiaomi")){
                        UMConfigure.getOaid(MyApplication.getInstance().getmContext(), new OnGetOaidListener() {
                            @Override
                            public void onGetOaid(String s) {
                                try {
                                    advertising mAdvertising = new advertising();
                                    mAdvertising.xiaomiSend("APP_ACTIVE");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }
            });
        }));

        // On decline, a single row with isSelect false is stored and the activity finishes, so the
        // dialog is shown again on the next launch.
        mYinsiBaseDialog.addViewOnclick(R.id.calcel,(view1 -> {
            mYinsiBaseDialog.setCalcel();

            if(DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).size()>0){
                DaoManager.getInstance().getDaoSession().deleteAll(YinsiBean.class);
            }

            YinsiBean yinsiBean=new YinsiBean();
            yinsiBean.setId(null);
            yinsiBean.setIsSelect(false);
            DaoManager.getInstance().getDaoSession().insert(yinsiBean);
            finish();
        }));

        // Showing a dialog on a finishing activity would attach it to a window that is going away,
        // so the show is skipped then.
        if(!this.isFinishing()){
            mYinsiBaseDialog.setShow(this);
        }
    }

    /**
     * Requests the protocol data with an empty JSON body. On a response with code 0 it shows the
     * consent dialog using the returned title; onError does nothing, so the SDKs stay
     * uninitialized.
     */
    private void setYinsiData() {
        TokenPresent mTokenPresent=new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(Object data) {
                String jsonData=new Gson().toJson(data);
                // The sentinel -2 matches no case, so if parsing fails before code is read, no
                // dialog is shown.
                int code=-2;
                String title=null;
                try {
                    JSONObject jsonObject=new JSONObject(jsonData);
                    // The code is parsed as a double and rounded, so a numeric value serialized as
                    // 0.0 still yields 0 and matches case 0.
                    code= (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    JSONObject jsonObjectData=new JSONObject(jsonObject.get("data").toString());
                    title=jsonObjectData.get("title").toString();
                    jsonObjectData.get("content").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (code){
                    case 0:
                        setImDialog(title);
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        Map<String, Object> mBaseParams = new ArrayMap<>();
        String json = new Gson().toJson(mBaseParams);
        mTokenPresent.protocol(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * Sets up the background video: the holder callback attaches the display later, and the player
     * is prepared synchronously with looping on.
     */
    private void setBackMp4() {
        holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        // Keeps the screen awake while this surface is shown, so the looping video is not cut off
        // by the display timeout.
        holder.setKeepScreenOn(true);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        });
        try {
            AssetManager mAssetManager = getResources().getAssets();
            // The asset is read through its file descriptor plus start offset and length, because
            // the asset sits inside the packaged archive rather than as a standalone file.
            AssetFileDescriptor descriptor = mAssetManager.openFd("backvideo.mp4");
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // Scales the video to fill the surface and crops any overflow, so the aspect ratio is
            // kept without letterboxing.
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setLooping(true);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player cannot render until a surface exists, so the display is bound only when this
     * callback fires.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Restarts playback after onStop paused it; the isPlaying check avoids calling start twice.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!player.isPlaying()) {
            player.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
    }

    /**
     * Stops only if playing, then releases the player's native resources; the player must not be
     * used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }

    /**
     * Forwards the permission result to BaiduAction only when READ_PHONE_STATE is among the
     * requested permissions; the break forwards it at most once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i=0;i<permissions.length;i++){
            if(permissions[i].equals(Manifest.permission.READ_PHONE_STATE)){
                BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @OnClick({R.id.otherIphoneLoginText,R.id.IphoneLoginText,R.id.protocolImg,R.id.textUrl_2,R.id.textUrl_1})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.otherIphoneLoginText:
                // Both login routes require the agreement checkbox; otherwise a toast asks the
                // user to accept the agreements first.
                if(isProtocolSelect){
                    MobclickAgent.onEvent(this,"registe_other");

                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("requestCode",requestCodeFlag);
                    startActivity(intent);
                }else{
                    new ToastUtil(this, "登录/注册前请先阅读并同意相关协议");
                }
                break;
            case R.id.IphoneLoginText:
                if(isProtocolSelect){
                    MobclickAgent.onEvent(this,"registe_quick_click");

                    // Starts one-tap login with a 5000 ms timeout; it does nothing if consent has
                    // not yet created mUIConfig.
                    getLoginToken(5000);
                }else{
                    new ToastUtil(this, "登录/注册前请先阅读并同意相关协议");
                }
                break;
            // Toggles the agreement flag and swaps the checkbox image to match.
            case R.id.protocolImg:
                if(isProtocolSelect){
                    protocolImg.setImageResource(R.mipmap.protocolseletf);
                    isProtocolSelect=false;
                }else{
                    protocolImg.setImageResource(R.mipmap.protocolselett);
                    isProtocolSelect=true;
                }
                break;
            case R.id.textUrl_1:
                intent = new Intent(this, ShowH5Activity.class);
                intent.putExtra("url",getString(R.string.xieyi));
                startActivity(intent);
                break;
            case R.id.textUrl_2:
                intent = new Intent(this, ShowH5Activity.class);
                intent.putExtra("url",getString(R.string.yinsi));
                startActivity(intent);
                break;
        }
    }

    /**
     * APP的SDK环境检查
     */
    public void sdkInit(String tempSecret) {
        /**
         * 环境检查结果回调，环境可用时加速拉起授权页。
         */
        mCheckListener = new TokenResultListener() {
            // Only result code 600024 triggers preloading of the authorization page; other codes
            // and parse errors are ignored.
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {

            }
        };
        /**
         * 创建 PhoneNumberAuthHelper 实例
         */
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(IphoneLoginActivity.this, mCheckListener);
        /**
         * 打开SDK中日志为开发者输出功能
         */
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        /**
         * 设置秘钥
         */
        mPhoneNumberAuthHelper.setAuthSDKInfo(tempSecret);
        /**
         * 常规检查
         */
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }


    /**
     * 加速授权页的弹出。
     */
    public void accelerateLoginPage(int timeOut) {

        // Both results are ignored; the preload only affects how quickly the later getLoginToken
        // call can show its page.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
            }

            @Override
            public void onTokenFailed(String s, String s1) {
            }
        });
    }

    public void getLoginToken(int timeOut) {
        // Guards against taps before consent, when neither the UI config nor the auth helper
        // exists.
        if (mUIConfig == null) {
            return;
        }
        // Applies the authorization page UI before each token request.
        mUIConfig.configAuthPage();
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        //唤起授权页成功
                    }
                    // On 600000, the token is sent to the server as a one-tap login: loginType 5,
                    // with the phone, captcha, openId and jwt fields left empty.
                    if ("600000".equals(tokenRet.getCode())) {
                        token = tokenRet.getToken();
                        //获取token成功
                        MobclickAgent.onEvent(IphoneLoginActivity.this,"do_registe_quick_click");

                        setLoginNet(
                                "",
                                "",
                                token,
                                "",
                                ""
                                ,5
                                ,requestCodeFlag);
                        // Detaching the listener stops any later callbacks from this page from
                        // starting a second server login.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every failure closes the authorization page and detaches the listener. The toast is
            // skipped only for 700000, the user's own switch to another login method.
            @Override
            public void onTokenFailed(String s) {
                Log.e("mPhoneNumberAuthHelper", "获取token失败：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {
                        //用户切换其他登录方式
                    } else {
                        Toast.makeText(getApplicationContext(), "一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setquitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //设置授权页的回调
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);

        mPhoneNumberAuthHelper.getLoginToken(IphoneLoginActivity.this, timeOut);
    }


    /**
     * Posts the login fields as JSON, adding the channel name as sourceName and the stored OAID as
     * uuid. A response with code 0 stores the session and chains into setIMLogin; any other
     * outcome closes the authorization page and shows a toast.
     */
    public void setLoginNet(String phone, String captcha, String accessToken, String openId, String jwt,int loginType,String inviteCode) {

        TokenPresent presentPresent=new TokenPresent(this);
        presentPresent.onCreate();
        presentPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String jsonData=new Gson().toJson(data);
                int code=0;
                String msg=null;
                try {
                    JSONObject jsonObject=new JSONObject(jsonData);
                    code= (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg=jsonObject.optString("msg");
                    // The switch sits inside the try; a malformed response closes the auth page
                    // and shows an error toast from the catch. The presenter is still stopped below.
                    switch (code){
                        case 0:
                            getLoginBean resultData=FastJsonTools.getBean(jsonData, getLoginBean.class);
                            // isNew equal to 1 sends a new-user report before the session is
                            // stored.
                            if(resultData.getData().getIsNew()==1){
                                advertising mAdvertising=new advertising();
                                mAdvertising.newPeople();
                            }
                            // Clearing first leaves only the four keys written below.
                            NewTokenSharedPreferences.clear();
                            NewTokenSharedPreferences.putString("token",resultData.getData().getToken());
                            // Sex is rounded before being turned into a string, so a value of 1.0
                            // is stored as "1" and 0.0 as "0", which the routing check compares
                            // against.
                            NewTokenSharedPreferences.putString("sex",Math.round(resultData.getData().getSex())+"");
                            NewTokenSharedPreferences.putString("isOpenVIP",resultData.getData().getVipSwitch()+"");
                            NewTokenSharedPreferences.putString("isVIP",resultData.getData().getIsVip()+"");
                            isOpenVIP = resultData.getData().getVipSwitch() == 1;
                            isVIP = resultData.getData().getIsVip() == 1;


                            sex=Math.round(resultData.getData().getSex())+"";


                            // Keeps a single login-type row, replacing any earlier one with the
                            // type used now (5 for one-tap).
                            if(DaoManager.getInstance().getDaoSession().loadAll(loginTypeBean.class).size()>0){
                                DaoManager.getInstance().getDaoSession().deleteAll(loginTypeBean.class);
                            }

                            loginTypeBean mloginTypeBean=new loginTypeBean();
                            mloginTypeBean.setId(null);
                            mloginTypeBean.setType(loginType);
                            DaoManager.getInstance().getDaoSession().insert(mloginTypeBean);


                            // Binds the stored client id on the server, or "" when none was saved.
                            mNetworkRequest.bindClientId((String) ClientIdSharedPreferences.getString("ClientId",""));

                            // The authorization page is not closed on this path; the IM login
                            // callbacks in setIMLogin close it after IM login succeeds or fails.
                            setIMLogin();
                            break;
                        // A non-zero code closes the page and shows the server's msg text, which
                        // optString turns into "" when it is absent.
                        default:
                            setquitLoginPage();
                            new ToastUtil(IphoneLoginActivity.this,msg);
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    setquitLoginPage();
                    new ToastUtil(IphoneLoginActivity.this,"数据请求异常!");
                }
                // The presenter is stopped after every parsed response, including the error
                // branches above.
                presentPresent.onStop();
            }

            @Override
            public void onError(String error) {
                presentPresent.onStop();
                setquitLoginPage();
                new ToastUtil(IphoneLoginActivity.this,"网络请求失败!");
            }
        });

        Map<String, Object> mBaseParams = new HashMap<>();
        mBaseParams.put("phone",phone);
        mBaseParams.put("captcha",captcha);
        mBaseParams.put("accessToken",accessToken);
        mBaseParams.put("openId",openId);
        mBaseParams.put("jwt",jwt);
        mBaseParams.put("loginType",loginType);
        mBaseParams.put("inviteCode",inviteCode);
        mBaseParams.put("sourceName",MyApplication.getInstance().getChannel());
        mBaseParams.put("uuid",UmengOaidSharedPreferences.getString("UmengOaid",""));

        String json = new Gson().toJson(mBaseParams);

        presentPresent.getLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * Fetches IM credentials with an empty body, stores them as a single userImBean row and logs
     * in to the IM SDK; only after IM login succeeds does it close the authorization page and open
     * the next screen.
     */
    private void setIMLogin() {
        TokenPresent mTokenPresent=new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String jsonData=new Gson().toJson(data);
                // The sentinel -2 falls to the default branch, so a parse failure before code is
                // read shows the generic data-error toast.
                int code=-2;
                String userSig=null;
                String userId=null;
                try {
                    JSONObject jsonObject=new JSONObject(jsonData);
                    code= (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    JSONObject jsonObjectData=new JSONObject(jsonObject.get("data").toString());
                    userSig=jsonObjectData.get("userSig").toString();
                    userId=jsonObjectData.get("userId").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (code){
                    case 0:
                        // Keeps a single IM credential row, replacing any previous user's userId
                        // and userSig.
                        if(DaoManager.getInstance().getDaoSession().loadAll(userImBean.class).size()>0){
                            DaoManager.getInstance().getDaoSession().deleteAll(userImBean.class);
                        }

                        userImBean mUserImBean=new userImBean();
                        mUserImBean.setId(null);
                        mUserImBean.setUserId(userId);
                        mUserImBean.setUserSig(userSig);
                        DaoManager.getInstance().getDaoSession().insert(mUserImBean);

                        // userId is reassigned inside the try block, so an effectively final copy
                        // is needed for the anonymous callback to read it.
                        String finalUserId = userId;
                        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                SingletonUserId.getInstance().setUserId(finalUserId);

                                setquitLoginPage();

                                // Routing order: sex "0" opens SelectSexActivity with both VIP
                                // flags. Otherwise, with the VIP switch on, a VIP user goes to
                                // MainActivity and a non-VIP user to MyVIPActivity with type "0".
                                // With the switch off, MainActivity opens. Example: sex "1",
                                // vipSwitch 1, isVip 0 leads to MyVIPActivity.
                                if(sex.equals("0")){
                                    Intent intent=new Intent(IphoneLoginActivity.this,SelectSexActivity.class);
                                    intent.putExtra("isOpenVIP",isOpenVIP);
                                    intent.putExtra("isVIP",isVIP);
                                    startActivity(intent);
                                }else{
                                    if(isOpenVIP){
                                        if(isVIP){
                                            startActivity(new Intent(IphoneLoginActivity.this,MainActivity.class));
                                        }else{
                                            Intent  mIntent=new Intent(IphoneLoginActivity.this,MyVIPActivity.class);
                                            mIntent.putExtra("type","0");
                                            startActivity(mIntent);
                                        }
                                    }else{
                                        startActivity(new Intent(IphoneLoginActivity.this,MainActivity.class));
                                    }
                                }
                            }

                            // An IM login failure shows a retry toast and closes the authorization
                            // page; the stored session and credential rows are left in place.
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                new ToastUtil(IphoneLoginActivity.this,"登录失败，请重新登录");
                                setquitLoginPage();
                            }
                        });
                        break;
                    default:
                        new ToastUtil(IphoneLoginActivity.this,"数据请求异常!");
                        break;
                }
                // The presenter is stopped once the response has been handled, whichever branch
                // ran.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(IphoneLoginActivity.this,"网络请求失败!");
            }
        });

        Map<String, Object> mBaseParams = new HashMap<>();
        String json = new Gson().toJson(mBaseParams);
        mTokenPresent.userSig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * The auth helper exists only after consent, so the null check lets every failure path call
     * this at any time.
     */
    public  void setquitLoginPage() {
        if(mPhoneNumberAuthHelper!=null)
        mPhoneNumberAuthHelper.quitLoginPage();
    }
}
