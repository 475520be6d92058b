/*
 * A ViewPager whose finger swiping can be switched on or off, while code can still change pages
 * through setCurrentItem. One flag gates both touch interception and touch handling.
 */
package com.peldevel.liveapplication.MainFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//设置viewPage是否可以滚动
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swiping stays off until setScanScroll(true) is called.
     */
    private boolean isCanScroll ;

    public NoScrollViewPager(Context context , AttributeSet attrs){
        super(context , attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always passes false, so a page change made from code jumps without animation.
        super.setCurrentItem(item , false);
    }

    //设置是否滚动
    public void setScanScroll(boolean isCanScroll){
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, super is never called, so touches go on to the child views.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here leaves drags unconsumed, so no paging happens.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
