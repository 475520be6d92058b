/*
 * Starts a background download of the file at a given URL, choosing what to do by network type. If
 * the type string matches R.string.wifi, it starts DownLoadService at once unless IsServiceRunning
 * reports the service already running. If it matches R.string.mobile, it asks first in a dialog.
 * With no network it only shows a toast. All of this runs from the constructor, and only on API 23
 * and above.
 */
package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.utils.IsServiceRunning;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

public class UpdateManager {
    private Context mContext;
    private booleanNet mBooleanNet;
    private TokenPresent mGetVersionPresent;
    public UpdateManager(Context context,final String url){
            this.mContext = context;
            mBooleanNet = new booleanNet(mContext);
            if (Build.VERSION.SDK_INT >= 23) {
                showUpdateDialog(url);
            }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showUpdateDialog(final String Url) {
        if (mBooleanNet.isNet()){
            // A network type that matches neither R.string.wifi nor R.string.mobile falls through
            // both branches with no download and no message.
            if (mBooleanNet.getNetType().equals(mContext.getString(R.string.wifi))){
                if (!new IsServiceRunning().isServiceRunning(mContext)){
                    Intent intent = new Intent(mContext,DownLoadService.class);
                    // The URL reaches the service only through the download_url extra, so this key
                    // has to match the key DownLoadService reads.
                    intent.putExtra("download_url",Url);
                    mContext.startService(intent);
                    new ToastUtil(mContext,"已移入后台下载！");
                }
                else {
                    new ToastUtil(mContext,"后台正在下载，请耐心等待！");
                }
            }else if(mBooleanNet.getNetType().equals(mContext.getString(R.string.mobile))){
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(mContext.getString(R.string.title));
                builder.setMessage(mContext.getString(R.string.text));
                builder.setPositiveButton(mContext.getText(R.string.sure),
                        (dialog, which) -> {
                            // 确定开始下载
                            dialog.dismiss();
                            // The running check is repeated inside the click handler, because the
                            // service may have started between showing the dialog and the tap.
                            if (!new IsServiceRunning().isServiceRunning(mContext)){
                                Intent intent = new Intent(mContext,DownLoadService.class);
                                intent.putExtra("download_url",Url);
                                mContext.startService(intent);
                                new ToastUtil(mContext,"已移入后台下载！");
                            }
                            else {
                                new ToastUtil(mContext,"后台正在下载，请耐心等待！");
                            }
                        }
                );
                builder.setNegativeButton(mContext.getText(R.string.cancel),  (dialog, which) -> {
                            dialog.dismiss();
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }else {
            Toast.makeText(mContext,mContext.getString(R.string.isNet),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On API 26 and above the overlay settings screen opens without a package Uri, while on 23 to
     * 25 the Uri names this app. Below 23 only the toast appears.
     */
    private void requestSettingCanDrawOverlays(Context context) {
        Toast.makeText(context,"请打开显示悬浮窗开关!",Toast.LENGTH_LONG).show();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            context.startActivity(intent);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }


}
