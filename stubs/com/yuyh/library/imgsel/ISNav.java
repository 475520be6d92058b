// Stand-in for the ImageSelector library (com.yuyh.library.imgsel): opens the picture list or the camera; the picked paths come back in the result Intent under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.util.ArrayList;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader mImageLoader;
    /** The last picks, offered again when a config asks to remember them. */
    public final ArrayList<String> rememberedSelection = new ArrayList<>();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void displayImage(Context context, String path, ImageView imageView) {
        if (mImageLoader != null) mImageLoader.displayImage(context, path, imageView);
    }

    /** The result holds "result": an ArrayList<String> of file paths. */
    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISListActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The result holds "result": the String path of the photo taken. */
    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISCameraActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }
}
