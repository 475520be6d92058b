package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldevel.liveapplication.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads the page's image URL cropped to fill the page. The path goes to
 * Glide as it is, so an empty page shows the placeholder.
 */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.logo_pic).error(R.mipmap.logo_pic))
                .into(imageView);
    }
}
