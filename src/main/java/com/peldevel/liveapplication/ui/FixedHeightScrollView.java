/*
 * Caps this scroll view's measured height at two thirds of the display height, which it reads
 * through the hosting Activity's window manager on every measure pass.
 */
package com.peldevel.liveapplication.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class FixedHeightScrollView extends ScrollView {
    /**
     * Kept from construction so that onMeasure can cast it to Activity; a context that is not an
     * Activity makes that cast throw.
     */
    private Context mContext;
    public FixedHeightScrollView(Context context) {
        super(context);
        mContext=context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixedHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            //获取当前，最外层显示控件
            Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            d.getMetrics(metrics);
            //拿到最外层布局高度
            int screenHeight = metrics.heightPixels;
            //对当前布局设置测量高度（ 2/3 ）
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(screenHeight*2/3,MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // Any failure, such as that cast, leaves the parent's original heightMeasureSpec in
            // place for the measure below.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
