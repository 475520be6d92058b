/*
 * Handles broadcasts sent when a notification is tapped, choosing the action from the string extra
 * "type". Type 0 installs a downloaded APK carried in the "File" extra, but only after
 * IsServiceRunning reports that the download is no longer running and the APK proves to be signed
 * like the installed app. Type 1 opens GetIphoneActivity with the "iphoneData" extra, unless
 * OneToOneLiveRoomActivity is already in front.
 */
package com.peldevel.liveapplication.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.peldevel.liveapplication.Activity.GetIphoneActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.IsServiceRunning;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The type travels as a string such as "0" and is parsed to an int here.
        int type = Integer.parseInt(intent.getStringExtra("type"));
        if (type==0){
            boolean isServiceRunning = new IsServiceRunning().isServiceRunning(context);
            // A tap while the download is still in progress only shows a toast asking the user to
            // wait.
            if (isServiceRunning){
                new ToastUtil(context,"正在下载，请耐心等待！");
                return;
            }
            // The File extra is attached by the finished-download notification that NotifyUtil
            // builds in its onSuccess callback.
            File mFile = (File)intent.getSerializableExtra("File");
            if (!mFile.exists())
                return;
            // Same rule as the service: the installer opens only for a package whose certificates
            // match the installed app.
            if (!hasMatchingSignature(context, mFile))
                return;
            new ToastUtil(context,"文件存在！"+mFile);
            // From API 24 the APK must be shared as a FileProvider content URI with a read grant;
            // older versions accept a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                Uri apkUri = FileProvider.getUriForFile(context, "com.peldevel.liveapplication.fileprovider", mFile);
                Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK,
                // which is set above.
                context.startActivity(install);
            } else {
                Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                install.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            }
        }else if (type==1){
            // When the one-to-one live room is already on top, the tap does nothing.
            if (!AppManager.getInstance().isActivityTop(OneToOneLiveRoomActivity.class,context)){
                getGrTuiBean iphoneData = (getGrTuiBean) intent.getSerializableExtra("iphoneData");
                Intent intent1 = new Intent(context,GetIphoneActivity.class);
                intent1.putExtra("iphoneData", iphoneData);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }

    /**
     * Returns false when the archive cannot be parsed or lists no signatures. Otherwise it returns
     * true only if both certificate arrays match in length, content and order.
     */
    private static boolean hasMatchingSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
            return false;
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
