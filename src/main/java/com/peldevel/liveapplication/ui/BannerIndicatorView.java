/*
 * Draws one rounded dot per page in a centred row. The current page's dot is twice as wide and
 * opaque.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a banner: one per page, the current page's dot drawn bright and wide.
 */
public class BannerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int cellCount;
    private int currentPosition;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
        // The measured width depends on the count, so a new count needs a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // The size does not change with the position, so a redraw is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = 6 * density;
        // The width is n dots, plus n-1 gaps, plus one more dot for the wide current one. At
        // density 2 with 3 pages, that is 36 + 24 + 12 = 72 px. Math.max keeps zero pages from
        // giving a negative gap.
        int width = (int) (cellCount * dot + Math.max(0, cellCount - 1) * dot + dot);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cellCount <= 0) {
            return;
        }
        float dot = 6 * density;
        float gap = dot;
        float total = cellCount * dot + (cellCount - 1) * gap + dot;
        // Starts half the spare width in from the left, which centres the row.
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < cellCount; i++) {
            boolean current = i == currentPosition;
            // The current dot spans two dot widths, the same room the measured width set aside for
            // it.
            float w = current ? dot * 2 : dot;
            paint.setColor(current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawRoundRect(x, cy - dot / 2, x + w, cy + dot / 2, dot / 2, dot / 2, paint);
            x += w + gap;
        }
    }
}
