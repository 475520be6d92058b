/*
 * Lets the image browser load each url with Glide and no transformation. The request is bound to
 * the application context rather than the one passed in, so it is not tied to an activity's
 * lifecycle.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.peldevel.liveapplication.MyApplication.MyApplication;

public class GlideLocalImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View bottomSheetView, View bottomSheetBackgroundView) {
        Glide.with(MyApplication.getInstance().getmContext())
                .load(url) // 图片的 uri
                .into(imageView); // ImageView 对象--目标控件
    }
}
