/*
 * Places children left to right and wraps them onto a new row when the next one would pass the
 * width. onMeasure measures each child and sums the row heights to get its own size. onLayout
 * repeats the same wrapping on the real width, storing the rows and their heights in allViews and
 * allHeights. It then places each row below the previous one. Every child must carry
 * MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    // 所有子view
    private List<List<View>> allViews = new ArrayList<List<View>>();
    // 每行高度
    private List<Integer> allHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    /**
     * Rows are rebuilt on every pass. A child joins the current row only while the row width,
     * margins included, does not exceed getWidth(). For example, at width 300, children 100 wide with
     * 10 on each side give 120 + 120 = 240, which fits. A third child makes 360 and wraps.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width rather than the measure spec, so the rows can differ from
        // onMeasure's if the two widths differ.
        int width = getWidth();
        int count = getChildCount();

        // 每次布局重新分行
        allViews.clear();
        // The two lists stay parallel: row j's views are in allViews[j] and its height is in
        // allHeights[j].
        allHeights.clear();

        List<View> lineViews = new ArrayList<View>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            // The cast throws if a child added from code carries plain LayoutParams.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            if (lineWidth + cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin <= width) {
                lineViews.add(childView);
                lineWidth += cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
            } else {
                // If the very first child is too wide, this records an empty row of height 0,
                // which places nothing and adds no height.
                allViews.add(lineViews);
                allHeights.add(lineHeight);

                lineViews = new ArrayList<>();
                lineViews.add(childView);
                lineWidth = cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                lineHeight = cHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }

            // The last row is closed here because no later child will overflow it. With no
            // children, no row is recorded.
            if (i == count - 1) {
                allViews.add(lineViews);
                allHeights.add(lineHeight);
            }
        }

        int leftX = 0;
        int topY = 0;
        for (int j = 0; j < allViews.size(); j++) {
            List<View> lineV = allViews.get(j);
            int x = leftX;
            for (int k = 0; k < lineV.size(); k++) {
                View view = lineV.get(k);
                // Each child takes leftMargin + width + rightMargin along the row: at x 0 with
                // margins of 10 and width 100, it spans 10 to 110 and the next child starts at
                // 120.
                int cWidth = view.getMeasuredWidth() + ((MarginLayoutParams) view.getLayoutParams()).leftMargin;
                int left = x + ((MarginLayoutParams) view.getLayoutParams()).leftMargin;
                int top = topY + ((MarginLayoutParams) view.getLayoutParams()).topMargin;
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                x += cWidth + ((MarginLayoutParams) view.getLayoutParams()).rightMargin;
            }
            // A row's height is its tallest child plus that child's top and bottom margins.
            // Children are aligned to the top of the row and not centred.
            topY += allHeights.get(j);
        }

    }

    /**
     * This uses the same wrapping as onLayout, against the spec width. A child wider than the
     * width gets a row to itself.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int count = getChildCount();
        // 测量过程中记下当前行的宽高
        int lineWidth = 0;
        int lineHeight = 0;

        int maxWidth = 0;
        int maxHeight = 0;


        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is measured against this layout's own specs; margins only count later, in
            // the row sums.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 子view的宽高及margin
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            // 当前行放得下则不换行
            if (lineWidth + cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin <= widthSize) {
                lineWidth += cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
            } else {
                // Width is the widest finished row and height is the sum of row heights.
                maxWidth = Math.max(maxWidth, lineWidth);
                maxHeight += lineHeight;
                lineWidth = cWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                lineHeight = cHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }


            // Closes the last row, matching onLayout. With zero children the size stays 0 by 0.
            if (i == count - 1) {
                maxWidth = Math.max(maxWidth, lineWidth);
                maxHeight += lineHeight;
            }
        }

        // Exact specs win; otherwise the content size is used. With AT_MOST 300 and rows 240 and
        // 120 wide and 50 and 40 tall, the result is 240 by 90.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth, heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight);
    }


    /**
     * Gives children inflated from XML margin-aware params, which the casts in onMeasure and
     * onLayout rely on.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
