/*
 * Requests runtime permissions for storage, camera and microphone. For permissions the user has
 * firmly refused, it sends the user to the app's system settings page. getPermission collects the
 * permissions not yet granted and requests them in one batch. Afterwards,
 * getAppDetailSettingIntent finds the ones denied without a rationale and shows a dialog whose
 * button opens the settings. The context must be an Activity, because it is cast for the request
 * and the rationale checks.
 */
package com.peldevel.liveapplication.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.peldevel.liveapplication.R;

import java.util.ArrayList;
import java.util.List;

public class GetPermission {
    /**
     * Returns true when a request was launched, so the caller should wait for the permission
     * result; false means all three were already granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public  boolean getPermission(Context context,int REQUEST_CODE_PERMISSION_PHONE) {
        List<String> permissions = new ArrayList<>();

        if(!addPermission(permissions,context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            permissions.add(context.getString(R.string.WRITE_EXTERNAL_STORAGE));
        }

        if(!addPermission(permissions,context, Manifest.permission.CAMERA)){
            permissions.add(context.getString(R.string.CAMERA));
        }

        if(!addPermission(permissions,context, Manifest.permission.RECORD_AUDIO)){
            permissions.add(context.getString(R.string.RECORD_AUDIO));
        }

        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[permissions.size()]), REQUEST_CODE_PERMISSION_PHONE);
            return true;
        }
        return false;
    }

    private boolean addPermission(List<String> permissionsList,Context context, String permission) {
        // Only permissions not yet granted are added, so the request never asks again for one the
        // app already holds.
        if (ContextCompat.checkSelfPermission(context,permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
        }
        return true;
    }


    public void  getAppDetailSettingIntent(Context context,String[] permissions) {
        String PermissionNamesDenied="";
        for(int i=0;i<permissions.length;i++){
            // Counts a permission as refused for good when it is still not granted and the system
            // no longer offers a rationale. Each name is followed by "、", e.g. two refusals give
            // "A、B、".
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[i])) {
                PermissionNamesDenied+=EnglishToChanese(permissions[i],context)+"、";
            }
        }
        // If nothing was refused the string stays empty and no dialog is shown.
        if(!Empty.isEmpty(PermissionNamesDenied)){
            showMessageOKCancel(PermissionNamesDenied, (dialog, which) -> {
                Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a URI with the scheme from the Spackage resource and this app's package
                // name, so the settings screen opens on this app.
                mIntent.setData(Uri.fromParts(context.getString(R.string.Spackage), context.getApplicationContext().getPackageName(), null));
                context.startActivity(mIntent);
            },context);
        }
    }

    public void showMessageOKCancel(String msg, DialogInterface.OnClickListener okListener, Context context) {
        // The message puts msg between two string resources. Only a positive button is set, and it
        // runs okListener.
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.dialogPer) + msg + context.getString(R.string.permission))
                .setPositiveButton(context.getString(R.string.sure), okListener).create().show();
    }

    /**
     * Maps a permission string to a display name by comparing it with string resources, and
     * returns null when none matches.
     */
    public String EnglishToChanese(String Permission,Context context){
        if(Permission.equals(context.getString(R.string.WRITE_EXTERNAL_STORAGE))){
            return context.getString(R.string.Storage);
        }
        if(Permission.equals(context.getString(R.string.CAMERA))){
            return context.getString(R.string.Contacts);
        }
        if(Permission.equals(context.getString(R.string.RECORD_AUDIO))){
            return context.getString(R.string.AUDIO);
        }
        return null;

    }

}
