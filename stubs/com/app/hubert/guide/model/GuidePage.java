// Stand-in for the NewbieGuide library (com.app.hubert.guide): one page of a guide, the views it lights up and the layout drawn over them.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> mHighLights = new ArrayList<>();
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** A view left uncovered by the dimmed background. */
    public GuidePage addHighLight(View view) {
        mHighLights.add(view);
        return this;
    }

    /** The layout shown over the page; a tap on one of the given ids (or anywhere when none) closes the page. */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayoutResId = resId;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public List<View> getHighLights() {
        return mHighLights;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }
}
