package com.peldevel.liveapplication.utils;

import android.view.View;

import com.app.hubert.guide.model.GuidePage;

/**
 * Builds a newbie-guide page that highlights a view and lays the given guide layout over it.
 */
public class MyNewbieGuide {

    public GuidePage getGuidePage(View view, int layoutId) {
        return GuidePage.newInstance()
                .addHighLight(view)
                .setLayoutRes(layoutId);
    }
}
