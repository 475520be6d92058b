// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a rounded block behind the current title that slides as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Rect> mPositions = new ArrayList<>();
    private final int mVerticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mPaint.setColor(0x33FFFFFF);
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
        // MagicIndicator's indicator wraps the title's content, widened by horizontal and vertical
        // padding. This stub uses the title's own bounds with no horizontal padding, and insets
        // the top and bottom by the padding.
        mRect.left = cur.left + (next.left - cur.left) * positionOffset;
        mRect.right = cur.right + (next.right - cur.right) * positionOffset;
        mRect.top = cur.top + mVerticalPadding;
        mRect.bottom = cur.bottom - mVerticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mRect.height() / 2;
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }
}
