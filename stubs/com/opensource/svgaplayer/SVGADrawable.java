// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer): draws one frame of an SVGAVideoEntity, scaled to fit its bounds, with the dynamic pictures and texts.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

public class SVGADrawable extends Drawable {
    final SVGAVideoEntity videoItem;
    final SVGADynamicEntity dynamicItem;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int mCurrentFrame;
    private boolean mCleared;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    void setCurrentFrame(int frame) {
        mCurrentFrame = frame;
        mCleared = false;
        invalidateSelf();
    }

    int getCurrentFrame() {
        return mCurrentFrame;
    }

    /** true draws nothing until the next frame is set. */
    void setCleared(boolean cleared) {
        mCleared = cleared;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCleared || videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0) return;
        Rect b = getBounds();
        // The picture is always fitted and centred with its aspect kept; the real SVGAPlayer
        // follows the view's scale type instead.
        float scale = Math.min(b.width() / videoItem.viewBoxWidth, b.height() / videoItem.viewBoxHeight);
        canvas.save();
        canvas.translate(b.left + (b.width() - videoItem.viewBoxWidth * scale) / 2,
                b.top + (b.height() - videoItem.viewBoxHeight * scale) / 2);
        canvas.scale(scale, scale);
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            // Matte sprites are skipped here, where the real library uses them to mask other
            // sprites; vector shapes are never drawn in this stub.
            if (mCurrentFrame >= sprite.frames.size() || sprite.imageKey.endsWith(".matte")) continue;
            SVGAVideoEntity.Frame frame = sprite.frames.get(mCurrentFrame);
            if (frame.alpha <= 0f) continue;
            Bitmap bitmap = dynamicItem != null ? dynamicItem.image(sprite.imageKey) : null;
            if (bitmap == null) bitmap = videoItem.images.get(sprite.imageKey);
            StaticLayout text = dynamicItem != null ? dynamicItem.texts.get(sprite.imageKey) : null;
            canvas.save();
            canvas.concat(frame.transform);
            mPaint.setAlpha((int) (frame.alpha * 255));
            if (bitmap != null) canvas.drawBitmap(bitmap, null, frame.layout, mPaint);
            if (text != null) {
                canvas.translate(frame.layout.left + (frame.layout.width() - text.getWidth()) / 2,
                        frame.layout.top + (frame.layout.height() - text.getHeight()) / 2);
                text.draw(canvas);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
