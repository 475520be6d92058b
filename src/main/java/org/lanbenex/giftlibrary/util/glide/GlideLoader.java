package org.lanbenex.giftlibrary.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Fluent Glide request: GlideLoader.init().load(url).applyDefault().into(context, imageView).
 */
public class GlideLoader {

    private Object model;
    private RequestOptions options = new RequestOptions();

    public static GlideLoader init() {
        return new GlideLoader();
    }

    public GlideLoader load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Caches both the source and the resized picture and shows it without a fade, since gift
     * pictures repeat and the layouts animate them themselves.
     */
    public GlideLoader applyDefault() {
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        return this;
    }

    public void into(Context context, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
