/*
 * Builds a plain-text crash report from the app label and version, device brand, model and CPU
 * ABIs, and the calling thread and current time, and ends it with the caller's message.
 */
package com.peldevel.liveapplication.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CrashMessageUtil {

    /**
     * Shared formatter; SS prints milliseconds with at least two digits, so 5 ms shows as 05 and
     * 123 ms as 123.
     */
    public static final SimpleDateFormat yyyy_MM_dd_HH_mm_ss_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.getDefault());

    public static String createCrashMessage(Context context, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ CRASH_MESSAGE ] Application Information").append('\n');

        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();

        sb.append("App Name : ").append(pm.getApplicationLabel(ai)).append('\n');

        // A NameNotFoundException skips only the two version lines, and the report continues with
        // device data.
        try {
            PackageInfo pInfo = pm.getPackageInfo(ai.packageName, 0);
            sb.append("Version Code: ").append(pInfo.versionCode).append('\n');
            sb.append("Version Name: ").append(pInfo.versionName).append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sb.append('\n');

        sb.append("DEVICE INFORMATION").append('\n');
        sb.append("BRAND: ").append(Build.BRAND).append('\n');
        sb.append("DEVICE: ").append(Build.DEVICE).append('\n');
        sb.append("CPU1: ").append(Build.CPU_ABI).append('\n');
        sb.append("CPU2: ").append(Build.CPU_ABI2).append('\n');
        sb.append("MODEL: ").append(Build.MODEL).append('\n');
        sb.append('\n');

        // Thread ID and name come from whichever thread calls this method, which need not be the
        // one that crashed.
        String currentTime = yyyy_MM_dd_HH_mm_ss_SS.format(Calendar.getInstance().getTime());
        Thread currentThread = Thread.currentThread();
        sb.append("Thread ID: ").append(currentThread.getId()).append('\n');
        sb.append("Thread Name:\u3000").append(currentThread.getName()).append('\n');
        sb.append("Time: ").append(currentTime).append('\n');
        // The header is followed directly by the message, with no trailing newline added after it.
        sb.append("FromClass: ").append('\n');
        sb.append(message);
        return sb.toString();
    }

}
