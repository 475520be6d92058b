// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a rounded line under the current title that slides as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is exactly setLineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mPositions = new ArrayList<>();
    private List<Integer> mColors;
    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
        mPaint.setColor(Color.WHITE);
    }

    public void setColors(Integer... colors) {
        mColors = new ArrayList<>();
        for (Integer c : colors) mColors.add(c);
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty() || position < 0) return;
        Rect cur = mPositions.get(Math.min(position, mPositions.size() - 1));
        Rect next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        float left, right, nextLeft, nextRight;
        if (mMode == MODE_EXACTLY) {
            left = cur.exactCenterX() - mLineWidth / 2;
            right = left + mLineWidth;
            nextLeft = next.exactCenterX() - mLineWidth / 2;
            nextRight = nextLeft + mLineWidth;
        } else {
            left = cur.left;
            right = cur.right;
            nextLeft = next.left;
            nextRight = next.right;
        }
        mLineRect.left = left + (nextLeft - left) * positionOffset;
        mLineRect.right = right + (nextRight - right) * positionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        // MagicIndicator blends this position's colour into the next one's by positionOffset. This
        // stub switches straight to the colour of position, with no blending.
        if (mColors != null && !mColors.isEmpty()) {
            mPaint.setColor(mColors.get(position % mColors.size()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
