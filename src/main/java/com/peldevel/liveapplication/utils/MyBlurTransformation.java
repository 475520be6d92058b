/*
 * transform draws the source into a pooled bitmap shrunk by sampling, then blur runs three
 * horizontal-then-vertical box-blur rounds over its pixel array and writes it back. equals,
 * hashCode and updateDiskCacheKey all depend on radius and sampling, so Glide caches each setting
 * apart. The returned bitmap is the shrunk one, and outWidth and outHeight are not used.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: it is scaled down by {@code sampling} and then
 * blurred with a box blur of {@code radius} pixels, run three times (close to a Gaussian blur).
 */
public class MyBlurTransformation extends BitmapTransformation {

    /**
     * Prefixes the disk cache key so it differs from other transformations.
     */
    private static final String ID = "com.peldevel.liveapplication.utils.MyBlurTransformation";

    private final int radius;
    private final int sampling;

    public MyBlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 would divide by zero or enlarge, so it is raised to 1.
        this.sampling = sampling < 1 ? 1 : sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1000x600 with sampling 4 gives 250x150; Math.max keeps at least one pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // The scale lets drawBitmap shrink the whole source into the small bitmap;
        // FILTER_BITMAP_FLAG smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        blur(bitmap, radius);
        return bitmap;
    }

    private static void blur(Bitmap bitmap, int r) {
        // A radius below 1 leaves the image only scaled.
        if (r < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pix into tmp, then columns from tmp back into pix, so the
        // result ends in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // Seeds the running sums for the window around index 0, with out-of-range indices
            // clamped to the edge: for r = 2 the window is pixels 0, 0, 0, 1, 2.
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, clamp(i, len), w, horizontal)];
                a += (p >>> 24); red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int div = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                // Each channel is the window average, divided by 2r+1; then the window slides one
                // step by removing the pixel at i - r and adding the one at i + r + 1, so each
                // output costs constant work whatever the radius.
                dst[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = src[index(line, clamp(i - r, len), w, horizontal)];
                int pIn = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    /**
     * Maps a position along a row or a column to the flat array index with row width w.
     */
    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyBlurTransformation
                && ((MyBlurTransformation) o).radius == radius
                && ((MyBlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built from the ID, radius and sampling, like equals.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
