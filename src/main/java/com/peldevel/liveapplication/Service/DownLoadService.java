/*
 * Downloads an update APK in a started service and hands it to the system installer once it has
 * been checked. onStartCommand reads the URL from its intent, creates a NotifyUtil with
 * notification ID 1, and that helper runs the download and reports back through its
 * DownLoadListener. On success the service stops itself and calls installApk. installApk requires
 * the file to exist and to carry the same signing certificates as the installed app before it
 * opens the install screen.
 */
package com.peldevel.liveapplication.Service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;

public class DownLoadService extends Service {


    /** 存储更新信息 */
    String savePath= Environment.getExternalStorageDirectory()+"/皮皮猴.apk";
    /**
     * Set from the "download_url" extra on each start command and passed on to NotifyUtil as the
     * download source.
     */
    String download_url;
    /**
     * Starts as the savePath file and is then replaced by the file the downloader returns, so
     * installApk checks whatever was actually written.
     */
    File mFile;
    private NotifyUtil currentNotify;
    /**
     * Request code for the tap PendingIntent, taken from the uptime clock when the service object
     * is created; with FLAG_UPDATE_CURRENT a later start with the same code refreshes that
     * PendingIntent instead of adding another.
     */
    private int requestCode = (int)SystemClock.uptimeMillis();


    public DownLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mFile = new File(savePath);
        // A null intent arrives when the system restarts the service without one; with no URL to
        // fetch, the service stops and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        download_url = intent.getStringExtra("download_url");

        // Tapping the notification during the download sends a type "0" broadcast to
        // NotificationClickReceiver, which only shows a wait message while this service is still
        // running.
        Intent receiverIntent = new Intent(this, NotificationClickReceiver.class);
        receiverIntent.putExtra("type","0");
        PendingIntent pi = PendingIntent.getBroadcast(this,requestCode,receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotifyUtil notify1 = new NotifyUtil(this, 1);
        notify1.notify_progress(pi, R.mipmap.alogo, "正在更新皮皮猴APP",
                "皮皮猴升级程序", "正在下载中", false, false, false,download_url,savePath
                , new NotifyUtil.DownLoadListener() {
                    @Override
                    public void OnSuccess(File file) {
                        mFile = file;
                        //结束下载服务
                        stopSelf();
                        installApk();//下载成功后，安装APK
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        //结束下载服务
                        stopSelf();
                        new ToastUtil(DownLoadService.this.getApplicationContext(),"下载失败！");
                    }
                });
        currentNotify =notify1;
        return super.onStartCommand(intent, flags, startId);
    }


    private void installApk() {
        if (!mFile.exists())
            return;
        // Installation is skipped unless the downloaded package is signed with the same
        // certificates as this app.
        if (!hasMatchingSignature(mFile))
            return;
        new ToastUtil(getApplicationContext(),"文件存在！"+mFile);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, "com.peldevel.liveapplication.fileprovider", mFile);
            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);

        } else {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Compares the signing certificates of the APK at the given path with those of the installed
     * app. getPackageArchiveInfo returns null for a file it cannot parse; that case and an empty
     * signature list give false. Otherwise Arrays.equals needs the same count and the same
     * certificates in the same order: one matching certificate gives true, and a package signed
     * with a different key gives false.
     */
    private boolean hasMatchingSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
            return false;
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
