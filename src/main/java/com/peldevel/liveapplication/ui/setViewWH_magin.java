package com.peldevel.liveapplication.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's size or margins in pixels from code.
 */
public class setViewWH_magin {

    /**
     * The view's height as it measures itself with no limit (works before layout too).
     */
    public int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * Margins of a view inside a FrameLayout.
     */
    public void setFrameLayoutWHMagin(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    /**
     * Margins of a view inside a RelativeLayout.
     */
    public void setRelativeLayoutWHMagin(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    public void setScreenHeightPoint(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public void setScreenWidthScreenHeightPoint(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
