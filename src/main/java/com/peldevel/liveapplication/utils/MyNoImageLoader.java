package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows the page's image URL uncropped.
 */
public class MyNoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        new GlideUtil().setNoCropImg((String) path, imageView);
    }
}
