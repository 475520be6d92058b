/*
 * Returns a device identifier string. On API 28 and above it is ANDROID_ID; below that it is the
 * telephony IMEI or device ID, falling back to ANDROID_ID when telephony reports none.
 */
package com.peldevel.liveapplication.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class getDeviceId {
    public static String getIMEIDeviceId(Context context) {

        String newId;
        // From API 28 the telephony path is skipped, so no READ_PHONE_STATE check happens on this
        // branch.
        if (Build.VERSION.SDK_INT >= 28) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            newId = deviceId;
        }else{
            if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permissions exist from API 23. Without READ_PHONE_STATE the method
                // returns an empty string instead of calling into TelephonyManager.
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }

            }
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getDeviceId();
            // This first getDeviceId result only chooses the branch. When it is non-null the ID is
            // fetched again, through getImei on API 26 and above.
            if (deviceId != null)
            {
                /**Android 8.0 及以上用getImei()**/
                if (Build.VERSION.SDK_INT >= 26)
                {
                    newId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                }else{
                    newId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

                }

            }
            else
            {
                /**androidID在刷机或者恢复出厂设置之后可能改变**/
                String androidID = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
                newId = androidID;
            }

        }
        return newId;
    }


}
