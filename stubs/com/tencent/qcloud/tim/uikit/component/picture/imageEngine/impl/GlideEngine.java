// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): component.picture.imageEngine.impl.GlideEngine, image loading
// through Glide (plain, and with rounded corners).
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {

    public static void loadImage(ImageView imageView, Object uri) {
        if (uri == null) return;
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void setGlideRound(ImageView imageView, Uri uri, int radius) {
        Glide.with(imageView.getContext()).load(uri)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
