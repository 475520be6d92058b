/*
 * Glide transformation that draws the centred square of a bitmap as a circle and strokes a border
 * on its edge. equals, hashCode and updateDiskCacheKey all derive from ID plus the two border
 * fields, so Glide reuses a cached result only when both settings match.
 */
package org.lanbenex.giftlibrary.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the picture to a circle (the centre square of it) and rings it with a border.
 * borderWidth is in dp, borderColor an ARGB color.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "org.lanbenex.giftlibrary.util.glide.GlideCircleTransform";

    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 200x120 bitmap gives size 120, x = 40 and y = 0, which is the centred 120x120
        // square.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shifted shader puts source pixel (x, y) at the canvas origin. A square bitmap needs
        // no shift, so the matrix is skipped.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        // The radius is pulled in by half the border width because a stroke is centred on its
        // path. With size 120 and a 4 px border, the radius is 58 and the stroke spans 56 to 60,
        // so it stays inside the bitmap.
        canvas.drawCircle(r, r, r - mBorderWidth / 2f, paint);

        // A stroke width of 0 would draw a one-pixel hairline, so no border is drawn at all when
        // the width is 0.
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCircleTransform) {
            GlideCircleTransform other = (GlideCircleTransform) o;
            return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(mBorderWidth) * 31 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes hold the 4-byte float and the 4-byte int, so a change to either field gives
        // a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
    }
}
