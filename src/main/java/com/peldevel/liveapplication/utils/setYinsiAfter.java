/*
 * Starts the app's third-party SDKs in a fixed order from the application context held by
 * MyApplication: the chat UI kit with its configuration, identity verification, analytics,
 * share-platform file providers and keys, and push services, where a vendor push client is
 * registered only for a matching device brand. All of that setup runs in every process that calls
 * this method. The method then compares the current process name, read from /proc, with the
 * package name and returns unless they match. Only the main process goes on to start crash
 * reporting and, for the baidu, baidu1 and baidu2 channels, the BaiduAction SDK.
 */
package com.peldevel.liveapplication.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.security.realidentity.RPVerify;
import com.baidu.mobads.action.BaiduAction;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class setYinsiAfter {


    public void setYinsiAfterInit(){

        // The kit configuration is filled in completely before TUIKit.init, which receives the
        // configs object; setShowRead(true) turns on read status in the general config.
        TUIKitConfigs configs = TUIKitConfigs.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(MyApplication.getInstance().getmContext(), 1400440536, configs);

        RPVerify.init(MyApplication.getInstance().getmContext());

        // The channel comes from MyApplication, and the same key and channel are passed again to
        // UMConfigure.preInit further down.
        UMConfigure.init(MyApplication.getInstance().getmContext(), "YOUR_UMENG_APPKEY",
                MyApplication.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");

        //微信
        PlatformConfig.setWXFileProvider("com.peldevel.liveapplication.fileprovider");
        //QQ
        PlatformConfig.setQQFileProvider("com.peldevel.liveapplication.fileprovider");

// 推送调用初始化，不是收推送的初始化
        PushManager.getInstance().initialize(MyApplication.getInstance().getmContext());
        // Every push SDK log line goes to Log.e under the tag PUSH_LOG, whatever its actual
        // severity.
        PushManager.getInstance().setDebugLogger(MyApplication.getInstance().getmContext(), new IUserLoggerInterface() {
            @Override
            public void log(String log) {
                Log.e("PUSH_LOG", "log: "+log );
            }
        });

        HeytapPushManager.init(MyApplication.getInstance().getmContext(), true);


        // At most one vendor registration runs, chosen in this order by BrandUtil; a device
        // matching none of the three brands gets only the general push and Heytap setup above.
        if (BrandUtil.isBrandXiaoMi()){
            MiPushClient.registerPush(MyApplication.getInstance().getmContext(), "YOUR_MIPUSH_APPID", "YOUR_MIPUSH_APPKEY");
        }else if (BrandUtil.isBrandHuawei()){
            HmsMessaging.getInstance(MyApplication.getInstance().getmContext()).turnOnPush()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }else if (BrandUtil.isBrandVivo()){
            PushClient.getInstance(MyApplication.getInstance().getmContext()).initialize();
        }

        //友盟预初始化
        //参数一：当前上下文context;
        //参数二：应用申请的Appkey;
        //参数三：渠道名称;
        UMConfigure.preInit(MyApplication.getInstance().getmContext(), "YOUR_UMENG_APPKEY",
                MyApplication.getInstance().getChannel());
        //微信setWxAppSecret是微信开放平台的Appsecret，通过配置接口设置可以不在Mainifest中配置相关key
        PlatformConfig.setWeixin("YOUR_WECHAT_APPID", "YOUR_WECHAT_APPSECRET");

        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");


        // 只在主进程中继续初始化
        int pid = android.os.Process.myPid();
        Context app = MyApplication.getInstance().getmContext();
        // getProcessName returns null when /proc cannot be read, and equals(null) is false, so a
        // failed read also stops here; a secondary process usually carries the package name plus a
        // colon suffix, which does not match either.
        if (!app.getPackageName().equals(getProcessName(pid))) {
            return;
        }
        String packageName = app.getPackageName();


        //腾讯Bugly SDK
        //参数一：上下文context;
        //参数二：appid ;
        //参数三：是否开启app debug日志;
        //参数四：可以通过CrashReport.UserStrategy来设置crash上报的细节配置（可选）.
        try {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
            String processName = getProcessName(pid);
            // The first read has already matched the package name at this point, so the flag is
            // true when the second read matches again or fails, and false only if it yields some
            // other name.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // Any exception thrown while setting up crash reporting is caught and dropped, so the
            // channel check below still runs.
            CrashReport.initCrashReport(app, "YOUR_BUGLY_APPID", false, strategy);

        } catch (Exception ex) {

        }

        // The channel must equal one of the three strings exactly, case included.
        if (MyApplication.getInstance().getChannel().equals("baidu") || MyApplication.getInstance().getChannel().equals("baidu1") || MyApplication.getInstance().getChannel().equals("baidu2")){
            //setActivateInterval 设置规定周期（天）内第一次打开app时激活回传
            BaiduAction.setActivateInterval(MyApplication.getInstance().getmContext(),7);
            //告知SDK已获取READ_PHONE_STATE权限
            BaiduAction.onRequestPermissionsResult(1024,new String[]{Manifest.permission.READ_PHONE_STATE},new int[]{PackageManager.PERMISSION_GRANTED});
            BaiduAction.setPrivacyStatus(1);
        }

    }


    /**
     * Reads the first line of /proc/<pid>/cmdline, where an app process name is followed by NUL
     * bytes; trim removes those trailing bytes because it strips every character at or below a
     * space. The method returns null when the file is empty or any read fails, and the finally
     * block closes the reader in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;

        String processName;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable readError) {
            readError.printStackTrace();
            processName = null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

        }

        return processName;
    }
}
