/*
 * Clips the image's drawing to a circle centred in the view whose diameter is the shorter side;
 * the path is rebuilt on every draw, so a size change is picked up.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside a circle (round avatars).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * One Path reused across draws instead of allocating a new one per frame.
     */
    private final Path mPath = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        // For a 100×60 view the circle is centred at (50, 30) with radius 30.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore bracket the clip so it affects only the image and not anything drawn
        // after onDraw.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
