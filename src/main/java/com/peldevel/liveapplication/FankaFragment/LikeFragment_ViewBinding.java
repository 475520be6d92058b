/*
 * Binds LikeFragment's view fields by id from the inflated layout and clears them on unbind. Each
 * Utils.findRequiredViewAsType lookup throws if the id is absent or the view is of another type.
 * unbind sets every field to null, which is why LikeFragment's callbacks check the views for null.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.peldevel.liveapplication.FankaFragment;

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

public class LikeFragment_ViewBinding<T extends LikeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LikeFragment_ViewBinding(T target, View source) {
        this.target = target;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.xrefreshview = null;
        target.reminderImg = null;
        target.reminder = null;
        target.prompt = null;

        // Dropping the target marks the bindings as released, which is what makes the check above
        // fail on a repeat call.
        this.target = null;
    }
}
