/*
 * Looks through the services the system reports for one whose class is DownLoadService, comparing
 * class names.
 */
package com.peldevel.liveapplication.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.peldevel.liveapplication.Service.DownLoadService;

import java.util.List;

/**
 * Tells whether the update download (DownLoadService) is running.
 */
public class IsServiceRunning {

    public boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list; without the null check an empty answer would
        // throw.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(DownLoadService.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
