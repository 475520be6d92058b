/*
 * Looks up the fragment's five views by id in the inflated layout and stores them in its fields,
 * then clears them again on unbind. ButterKnife.bind in onCreateView creates it, and onDestroyView
 * calls unbind, which may run only once.
 */
package com.peldevel.liveapplication.FriendFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

/**
 * 我的互动界面ViewBinding
 */
public class MyInteractFragment_ViewBinding<T extends MyInteractFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyInteractFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class; the quoted
        // field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
        target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.xrefreshview = null;
        target.reminderImg = null;
        target.reminder = null;
        target.prompt = null;

        this.target = null;
    }
}
