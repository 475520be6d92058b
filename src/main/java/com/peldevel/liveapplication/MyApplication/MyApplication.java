/*
 * Serves as the process-wide Application: at start it records the screen size and the application
 * context, creates the SharedPreferencesHelper stores, and initialises the image, database, RTC,
 * analytics, beauty-filter, WeChat and device-identifier libraries. Other code reaches it through
 * the static getInstance() and the getters, which hand out these shared objects. A foreground
 * listener logs the IM user back in from the first stored userImBean row when MainActivity exists.
 * A startup request decides whether ActivitySelfManager is registered with the returned data and
 * the screen size. The OAID fields are static and are filled in later by the MiitHelper callback.
 */
package com.peldevel.liveapplication.MyApplication;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.baidu.mobads.action.BaiduAction;
import com.bumptech.glide.Glide;
import com.bun.miitmdid.core.JLibrary;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.faceunity.FURenderer;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.GetDataBean.ApplicationBean;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getApplicationBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.CameraUtils;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.MiitHelper;
import com.peldevel.liveapplication.utils.MySoundPool;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.qiniu.droid.rtc.QNLogLevel;
import com.qiniu.droid.rtc.QNRTCEnv;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ISNav;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    private FURenderer fuRenderer;
    /**
     * Stays 0 until the two-argument setIsSupportOaid stores a code; getErrorCode returns it as
     * text, so the default reads "0".
     */
    private static int errorCode;
    private static Context mContext;
    private ApplicationBean mApplicationBean;
    private static boolean isSupportOaid = true;//支持获取到oaid
    /**
     * Null until the MiitHelper callback delivers an identifier, so callers of getOaid must allow
     * for null early in the process lifetime.
     */
    private static String oaid;
    private IWXAPI api;
    /**
     * Both dimensions are read from the default display in onCreate and passed on to
     * ActivitySelfManager when the startup request succeeds.
     */
    int width;  //App屏幕宽度
    int height;  //App屏幕高度
    /**
     * A plain flag with no logic of its own; other screens set and read it through setPKSendPeople
     * and isPKSendPeople.
     */
    private boolean isPKSendPeople;

    // 创建SoundPool对象
    MySoundPool mplaySound;
    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * Application has been created.
     */
    private static MyApplication mInstance = null;
    public static MyApplication getInstance() {
        return mInstance;
    }
    private String WXPayAPP_ID="YOUR_WECHAT_APP_ID";
    public String AUTH_SECRET = "YOUR_AUTH_SECRET";
    /**
     * Each helper below is bound to its own named preferences store in onCreate; the getters
     * return null if called before that.
     */
    private SharedPreferencesHelper mSharedPreferencesHelper_Meifu;
    private SharedPreferencesHelper mSharedPreferencesHelper_Meixing;
    private SharedPreferencesHelper mSharedPreferencesHelper_Lvjing;
    private SharedPreferencesHelper mSharedPreferencesHelper_newToken;
    private SharedPreferencesHelper mSharedPreferencesHelper_ClientId;
    private SharedPreferencesHelper mSharedPreferencesHelper_LookManWoman;
    private SharedPreferencesHelper mSharedPreferencesHelper_NewPeopleAward;
    private SharedPreferencesHelper mSharedPreferencesHelper_Activity;
    private SharedPreferencesHelper mSharedPreferencesHelper_DailyAward;
    private SharedPreferencesHelper mSharedPreferencesHelper_DailyZhubo;
    private SharedPreferencesHelper mSharedPreferencesHelper_uploadHeadImg;
    private SharedPreferencesHelper mSharedPreferencesHelper_uploadHeadImgNum;
    private SharedPreferencesHelper mSharedPreferencesHelper_notice;
    private SharedPreferencesHelper mSharedPreferencesHelper_notification;
    private SharedPreferencesHelper mSharedPreferencesHelper_New_Pay;
    private SharedPreferencesHelper mSharedPreferencesHelper_Umeng_Oaid;
    private SharedPreferencesHelper mSharedPreferencesHelper_No_disturbing;
    private SharedPreferencesHelper mSharedPreferencesHelper_isReadCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // 放宽 VmPolicy，不再检测 file:// URI 暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Must be set before the WeChat registration and the MiitHelper call further down, because
        // both go through getInstance().
        mInstance = this;
        // Screen size in pixels as the default display reports it when the process starts; it is
        // not updated on rotation.
        final DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // The static context is what getmContext returns; initFURenderer reads it, so it has to be
        // set before initFURenderer runs.
        mContext = getApplicationContext();


        //检测APP是否在前台，回到前台需要更新IM登录
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            //应用处于前台
            @Override
            public void onFront() {
                // The re-login only happens while MainActivity is on the AppManager stack;
                // otherwise returning to the foreground does nothing.
                if (AppManager.getInstance().isHaveActivity(MainActivity.class, mContext)) {
                    if (!new ImGetInstance().isImLogin()) {
                        // Only the first stored row is used; with an empty table no login is
                        // attempted.
                        List<userImBean> listuserImBean = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
                        if (listuserImBean.size() > 0) {
                            // Logs in with the stored id and signature; the id is copied into
                            // SingletonUserId only after the IM SDK reports success.
                            V2TIMManager.getInstance().login(listuserImBean.get(0).getUserId(), listuserImBean.get(0).getUserSig(), new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    String userId = listuserImBean.get(0).getUserId();
                                    SingletonUserId.getInstance().setUserId(userId);
                                }

                                // Login failures are ignored, so the next time the app comes to
                                // the foreground it simply tries again.
                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                        }
                    }
                }
            }
            //应用处于后台
            @Override
            public void onBack() {

            }
        });


        SingletonUserId.getInstance().setmContext(mContext);
        api = WXAPIFactory.createWXAPI(this, null);
        // Registers the WeChat API with the app id returned by getWXPayAPP_ID before any payment
        // or sharing call uses getApi().
        api.registerApp(MyApplication.getInstance().getWXPayAPP_ID());
        mSharedPreferencesHelper_Meifu =new SharedPreferencesHelper(mContext,"meifu");
        mSharedPreferencesHelper_Meixing =new SharedPreferencesHelper(mContext,"meixing");
        mSharedPreferencesHelper_Lvjing=new SharedPreferencesHelper(mContext,"lvjing");
        mSharedPreferencesHelper_Lvjing=new SharedPreferencesHelper(mContext,"lvjing");
        mSharedPreferencesHelper_newToken =new SharedPreferencesHelper(mContext,"newToken");
        mSharedPreferencesHelper_ClientId=new SharedPreferencesHelper(mContext,"ClientId");
        mSharedPreferencesHelper_LookManWoman =new SharedPreferencesHelper(mContext,"ManWoman");
        mSharedPreferencesHelper_NewPeopleAward=new SharedPreferencesHelper(mContext,"Award");
        mSharedPreferencesHelper_Activity=new SharedPreferencesHelper(mContext,"Activity");
        mSharedPreferencesHelper_DailyAward=new SharedPreferencesHelper(mContext,"DailyAward");
        mSharedPreferencesHelper_DailyZhubo=new SharedPreferencesHelper(mContext,"DailyZhubo");
        mSharedPreferencesHelper_uploadHeadImg=new SharedPreferencesHelper(mContext,"uploadHeadImg");
        mSharedPreferencesHelper_uploadHeadImgNum=new SharedPreferencesHelper(mContext,"uploadHeadImgNum");
        mSharedPreferencesHelper_notice=new SharedPreferencesHelper(mContext,"notice");
        mSharedPreferencesHelper_notification=new SharedPreferencesHelper(mContext,"notification");
        mSharedPreferencesHelper_New_Pay=new SharedPreferencesHelper(mContext,"newpay");
        mSharedPreferencesHelper_Umeng_Oaid=new SharedPreferencesHelper(mContext,"UmengOaid");
        mSharedPreferencesHelper_No_disturbing=new SharedPreferencesHelper(mContext,"noDisturbing");
        mSharedPreferencesHelper_isReadCount=new SharedPreferencesHelper(mContext,"noRead");
        Fresco.initialize(mContext);
        /*   图片加载选择器*/
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(mContext).load(path).into(imageView));

        DaoManager.getInstance().init(mContext);
        QNRTCEnv.init(mContext);
        // RTC logging is written to file at the most detailed level for every build.
        QNRTCEnv.setLogFileEnabled(true);
        QNRTCEnv.setLogLevel(QNLogLevel.VERBOSE);
        //用于multidex分包
        MultiDex.install(mContext);
        //禁止默认的页面统计方式，以确保能够开始自行统计 Activity（不包含Activity中的Fragment），这样能够灵活控制上报的页面名称。
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);


        // The static library setup runs first, then initFURenderer builds the instance that
        // getFuRenderer returns.
        FURenderer.initFURenderer(this);
        initFURenderer();
        // Sends the startup request; its response decides whether ActivitySelfManager gets
        // registered.
        appNotifyMessage();
        mplaySound = new MySoundPool(this);
        // Loads the chat sound now so that later playback through getMplaySoundMP3 does not wait
        // for loading.
        mplaySound.InitSound(R.raw.chat);
        // appIdsUpdater is a field initialiser and is therefore non-null here; its callback stores
        // the OAID in the static field.
        new MiitHelper(appIdsUpdater).getDeviceIds(mInstance);
        //注意要判断使用的sdk版本
        if (Build.VERSION.SDK_INT >= 28){
            //使用包名来作为标识（包名不一样，沙盒目录也不一样
            String processName = getProcessName(MyApplication.this);
            //一个应用的多个进程并发访问时会导致同样目录的抢占，所以我们采用区分进程单独目录的方式来处理webView的并发访问抢占目录的问题。
            if (!"com.peldevel.liveapplication".equals(processName)){
                // Only processes other than the main package process get a suffix, so the main
                // process keeps the default WebView data directory while each extra process uses
                // its own.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        /*百度统计代码*/
        if (getInstance().getChannel().equals("baidu")|| getInstance().getChannel().equals("baidu1")|| getInstance().getChannel().equals("baidu2")){
            BaiduAction.init(this, 0L, "YOUR_BAIDU_APP_SECRET");
            // release版本请关闭
            BaiduAction.setPrintLog(false);
            BaiduAction.enableClip(false);
        }
    }
    //获取当前进程名字  Android 9.0获取沙盒路径报错
    public String getProcessName(Context cxt) {
        if (cxt == null) return null;
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * Builds the renderer for one face and one body, using the front camera orientation and input
     * texture type 0; the debug and tracking listeners are empty, so those events are dropped.
     */
    public void initFURenderer(){
        fuRenderer = new FURenderer
                .Builder(MyApplication.this.getmContext())
                .maxFaces(1)
                .maxHumans(1)
                .inputImageOrientation(CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT))
                .setLoadAiHumanProcessor(true)
                .setNeedBodySlim(true)
                .inputTextureType(0)
                .setOnFUDebugListener((level, msg) -> { })
                .setOnTrackingStatusChangedListener(new FURenderer.OnTrackingStatusChangedListener() {
                    @Override
                    public void onTrackStatusChanged(int type, int status) {
                    }
                }).build();
    }

    /**
     * Called by MiitHelper when identifiers are available; only the OAID is kept, and a later call
     * overwrites the earlier value.
     */
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {

        @Override
        public void OnIdsAvalid(@NonNull String oaid) {
            MyApplication.oaid = oaid;
        }
    };

    /**
     * 获取设备OAID
     */
    public static String getOaid() {
        return oaid;
    }
    /**
     * 获取错误码
     */
    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    /**
     * 是否支持 OAID
     */
    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    /**
     * 设置是否支持 OAID
     */
    public static void setIsSupportOaid(boolean supportOaid) {
        isSupportOaid = supportOaid;
    }

    /**
     * 设置是否支持 OAID 及错误码
     */
    public static void setIsSupportOaid(boolean supportOaid, int codeError) {
        isSupportOaid = supportOaid;
        errorCode=codeError;
    }

    public FURenderer getFuRenderer() {
        return fuRenderer;
    }

    public IWXAPI getApi() {
        return api;
    }

    public String getAuthSecret() {
        return AUTH_SECRET;
    }

    public String getWXPayAPP_ID() {
        return WXPayAPP_ID;
    }

    public boolean isPKSendPeople() {
        return isPKSendPeople;
    }

    public void setPKSendPeople(boolean PKSendPeople) {
        isPKSendPeople = PKSendPeople;
    }



    /**
     * Returns the static application context captured in onCreate, not the instance this method is
     * called on.
     */
    public Context getmContext() {
        return mContext;
    }




    /**
     * A string that screens share through this object; nothing in this class reads or sets it.
     */
    private String comeRoomAnmi;

    public String getComeRoomAnmi() {
        return comeRoomAnmi;
    }

    public void setComeRoomAnmi(String comeRoomAnmi) {
        this.comeRoomAnmi = comeRoomAnmi;
    }


    public SharedPreferencesHelper getmSharedPreferencesHelper_No_disturbing() {
        return mSharedPreferencesHelper_No_disturbing;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_isReadCount() {
        return mSharedPreferencesHelper_isReadCount;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_New_Pay() {
        return mSharedPreferencesHelper_New_Pay;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_Umeng_Oaid() {
        return mSharedPreferencesHelper_Umeng_Oaid;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_Lvjing() {
        return mSharedPreferencesHelper_Lvjing;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_Meifu() {
        return mSharedPreferencesHelper_Meifu;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_Meixing() {
        return mSharedPreferencesHelper_Meixing;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_newToken() {
        return mSharedPreferencesHelper_newToken;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_ClientId() {
        return mSharedPreferencesHelper_ClientId;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_LookManWoman() {
        return mSharedPreferencesHelper_LookManWoman;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_NewPeopleAward() {
        return mSharedPreferencesHelper_NewPeopleAward;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_Activity() {
        return mSharedPreferencesHelper_Activity;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_DailyAward() {
        return mSharedPreferencesHelper_DailyAward;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_DailyZhubo() {
        return mSharedPreferencesHelper_DailyZhubo;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_uploadHeadImg() {
        return mSharedPreferencesHelper_uploadHeadImg;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_uploadHeadImgNum() {
        return mSharedPreferencesHelper_uploadHeadImgNum;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_notice() {
        return mSharedPreferencesHelper_notice;
    }

    public SharedPreferencesHelper getmSharedPreferencesHelper_notification() {
        return mSharedPreferencesHelper_notification;
    }

    public MySoundPool getMplaySoundMP3() {
        return mplaySound;
    }


    /**
     * Sends an empty JSON object through TokenPresent and, when the reply code is 0, registers
     * ActivitySelfManager with the reply data and the screen size.
     */
    private void appNotifyMessage( ){
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();


        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object response) {
                // The response object is turned back into JSON text so that both JSONObject and
                // FastJsonTools can read it.
                String jsonResult = new Gson().toJson(response);
                // -2 is kept when "code" is missing or the JSON cannot be parsed, which skips the
                // registration below.
                int code=-2;
                try {
                    JSONObject jsonObject =new JSONObject(jsonResult);
                    // The code is read as a double and rounded, so a numeric reply such as 0.0
                    // becomes 0 and is accepted; it is assigned before "msg" is read, so a missing
                    // "msg" does not undo it.
                    code = (int)Math.round((Double) Double.parseDouble(jsonObject.get("code").toString()));
                    String msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0) {
                    getApplicationBean mDataBean = FastJsonTools.getBean(jsonResult, getApplicationBean.class);
                    // Each successful reply registers one more lifecycle callback.
                    registerActivityLifecycleCallbacks(new ActivitySelfManager(mDataBean.getData(), width, height));
                }
                // The presenter is stopped after both success and failure, so each call to
                // appNotifyMessage serves a single request.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String code) {
                mTokenPresent.onStop();
                // Builds a ToastUtil with the network failure message after the presenter has been
                // stopped.
                ToastUtil mToastUtil = new ToastUtil(mContext,"网络请求失败!");
            }
        });
        Map<String, Object> map = new HashMap<String, Object>();
        // Gson turns the empty map into "{}", so the request body is an empty JSON object.
        String jsonToJava = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonToJava);
        mTokenPresent.appNotifyMessage(body);

    }
    /**
     * Reads the UMENG_CHANNEL entry from the application meta-data; if the package lookup fails it
     * returns the empty string.
     */
    public String getChannel(){

        String uQudao="";
        PackageManager packageManager = getPackageManager();
        try {
            Bundle bundle = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            uQudao = bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uQudao;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so JLibrary is set up before MiitHelper asks it
        // for device identifiers.
        JLibrary.InitEntry(base);
    }
    @Override
    public void onTerminate() {
        // Frees the renderer and the sound pool; Android calls onTerminate only in emulated
        // process environments, never on a production device.
        fuRenderer.onSurfaceDestroyed();
        super.onTerminate();
        mplaySound.setRealse();
    }

}
