// Stand-in for the XPopup library (com.lxj.xpopup): a popup attached to a view, drawn as a rounded bubble with an arrow pointing up at the view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public abstract class BubbleAttachPopupView extends BasePopupView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FrameLayout mContent;
    private final int mArrowSize;
    private float mRadius;

    public BubbleAttachPopupView(Context context) {
        super(context);
        mArrowSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(0, mArrowSize, 0, 0);
        mContent = new FrameLayout(context);
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected FrameLayout getContentContainer() {
        return mContent;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
        return this;
    }

    /** The corner radius of the bubble, in px. */
    public BubbleAttachPopupView setBubbleRadius(int radius) {
        mRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), a = mArrowSize;
        canvas.drawRoundRect(new RectF(0, a, w, h), mRadius, mRadius, mPaint);
        Path arrow = new Path();
        arrow.moveTo(w / 2 - a, a);
        arrow.lineTo(w / 2, 0);
        arrow.lineTo(w / 2 + a, a);
        arrow.close();
        canvas.drawPath(arrow, mPaint);
        super.onDraw(canvas);
    }
}
