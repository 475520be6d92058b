/*
 * Adapts a Glide bitmap load to an ImageWatcher load callback, so the image viewer learns when
 * loading starts, fails or finishes. Each of the three overrides forwards to the stored callback,
 * and does nothing when that callback is null.
 */
package com.peldevel.liveapplication.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Glide 加载资源的辅助类，用于转换使用
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {

    private ImageWatcher.LoadCallback mLoadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (mLoadCallback!=null){
            mLoadCallback.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (mLoadCallback!=null){
            mLoadCallback.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (mLoadCallback!=null){
            // The decoded Bitmap is wrapped in a BitmapDrawable because the callback takes a
            // Drawable rather than a Bitmap.
            mLoadCallback.onResourceReady(new BitmapDrawable(resource));
        }
    }
}
