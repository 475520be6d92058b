/*
 * A ListView subclass whose constructors and layout override all pass straight to ListView, so it
 * lays out and behaves like a plain ListView.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {



    /**
     * Two-argument form the layout inflater calls when this view is declared in XML.
     */
    public MyListView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards the bounds unchanged to ListView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
