/*
 * Lets the image browser library load each url through GlideUtil's no-crop loading.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {



    @Override
    public void loadImage(Context context, String url, ImageView imageView, View bottomSheetView, View bottomSheetBackgroundView) {
        new GlideUtil().setNoCropImg(url, imageView);
    }
}
