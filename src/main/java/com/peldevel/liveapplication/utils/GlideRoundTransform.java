/*
 * A Glide bitmap transformation that center-crops to the requested size and then redraws the
 * result with rounded corners. The radius is given in dp, converted using the system display
 * density, and included in the disk cache key, so instances with different radii are cached
 * separately.
 */
package com.peldevel.liveapplication.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels for this transform instance.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        this(10);
    }

    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels; at density 3.0 the default 10 dp becomes a 30 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }


    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Including the radius in the key keeps cached results for different radii apart.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when one is available, otherwise allocates a new
        // one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Source and result have the same size, so the CLAMP shader paints each source pixel at
        // its own position.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The round rectangle paints the whole image with all four corners rounded. The plain
        // rectangle after it repaints from y = 100 px to the bottom, which squares the lower
        // corners. A 300 px tall bitmap therefore keeps only its top corners rounded, while one
        // shorter than 100 px keeps all four.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        //这里设置圆角的大小
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //这里只设置上方两个圆角
        canvas.drawRect(new RectF(0f, 100, source.getWidth(), source.getHeight()), paint);
        return result;
    }

}
