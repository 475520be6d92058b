package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.peldevel.liveapplication.MyApplication.MyApplication;

public class installNewPackage {


    public void launchAppDetail(Context mContext,String packageName,String marketPkg){
        try{
            // An empty package name leaves nothing to show, so no intent is sent.
            if(TextUtils.isEmpty(packageName))
                return;
            Uri uri=Uri.parse("market://details?id="+packageName);
            Intent intent=new Intent(Intent.ACTION_VIEW, uri);
            if(!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setInstallPages(Context context){

        String packName = "";
        // A channel not listed here leaves packName empty, and the empty name goes through the
        // same installed check.
        switch (MyApplication.getInstance().getChannel()) {
            case "huawei":
                packName="com.huawei.appmarket";//华为应用商店包名
                break;

            case "xiaomi":
                packName="com.xiaomi.market";//小米应用商店包名
                break;

            case "oppo":
                packName="com.oppo.market";//OPPO应用商店包名
                break;

            case "vivo":
                packName="com.bbk.appstore";//VIVO应用商店包名
                break;

            case "yingyongbao":
                packName="com.tencent.android.qqdownloader";//应用宝包名
                break;

            case "baidu":
                packName="com.baidu.appsearch";//应用商店包名
                break;
        }

        if(appIsInstalled(context, packName)){
            launchAppDetail(context, "com.peldevel.liveapplication", packName);

        }else{
            new ToastUtil(context,"跳转应用市场失败,请手动前往应用市场下载更新！");
        }
    }

    public boolean appIsInstalled(Context mContext, String packageName) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // Only whether NameNotFoundException is thrown matters; the returned package info is
            // discarded.
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
