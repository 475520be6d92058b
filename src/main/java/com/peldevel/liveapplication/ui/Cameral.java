package com.peldevel.liveapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Camera and gallery intents.
 */
public class Cameral {

    /**
     * Request code of the video recording; the result arrives in onActivityResult with it.
     */
    public static final int REQUEST_VIDEO = 2;

    /**
     * Opens the system camera to record a video (front camera asked for, at most 15 s, high
     * quality).
     */
    public static void openCameraForVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * The file path of an image picked from the gallery (the result's data URI), or null.
     */
    public static String getImagePathFromSystem(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
