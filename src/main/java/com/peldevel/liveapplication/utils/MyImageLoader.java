package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads the page's image URL cropped to fill the page.
 */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        new GlideUtil().setImg((String) path, imageView);
    }
}
