/*
 * Connects the views of one inflated layout to the fields of a CrownSmallItemFragment, and later
 * disconnects them. The constructor looks up each view by id in the source view and assigns it to
 * the matching field. unbind sets those same fields to null and drops the target. Each binding
 * instance can be unbound once, and a second unbind throws IllegalStateException.
 */
package com.peldevel.liveapplication.fragment;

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
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;

public class CrownSmallItemFragment_ViewBinding<T extends CrownSmallItemFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public CrownSmallItemFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and the quoted field name goes into that message. A layout change
        // that drops or retypes one of these views therefore fails here, at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
        target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
        // Each of the twenty-one fields is assigned independently, so the order of these lookups
        // carries no dependency.
        target.secondHeadImg = Utils.findRequiredViewAsType(source, R.id.secondHeadImg, "field 'secondHeadImg'", ImageView.class);
        target.secondBackImg = Utils.findRequiredViewAsType(source, R.id.secondBackImg, "field 'secondBackImg'", SVGAImageView.class);
        target.secondNameText = Utils.findRequiredViewAsType(source, R.id.secondNameText, "field 'secondNameText'", TextView.class);
        target.secondText = Utils.findRequiredViewAsType(source, R.id.secondText, "field 'secondText'", TextView.class);
        target.secondImg = Utils.findRequiredViewAsType(source, R.id.secondImg, "field 'secondImg'", ImageView.class);
        target.firstHeadImg = Utils.findRequiredViewAsType(source, R.id.firstHeadImg, "field 'firstHeadImg'", ImageView.class);
        target.firstBackImg = Utils.findRequiredViewAsType(source, R.id.firstBackImg, "field 'firstBackImg'", SVGAImageView.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.firstNameText, "field 'firstNameText'", TextView.class);
        target.firstText = Utils.findRequiredViewAsType(source, R.id.firstText, "field 'firstText'", TextView.class);
        target.firstImg = Utils.findRequiredViewAsType(source, R.id.firstImg, "field 'firstImg'", ImageView.class);
        target.thirdHeadImg = Utils.findRequiredViewAsType(source, R.id.thirdHeadImg, "field 'thirdHeadImg'", ImageView.class);
        target.thirdBackImg = Utils.findRequiredViewAsType(source, R.id.thirdBackImg, "field 'thirdBackImg'", SVGAImageView.class);
        target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.thirdNameText, "field 'thirdNameText'", TextView.class);
        target.thirdText = Utils.findRequiredViewAsType(source, R.id.thirdText, "field 'thirdText'", TextView.class);
        target.thirdImg = Utils.findRequiredViewAsType(source, R.id.thirdImg, "field 'thirdImg'", ImageView.class);
        target.headRela = Utils.findRequiredViewAsType(source, R.id.headRela, "field 'headRela'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading the target into a local first lets the null test reject a second call before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing every view field removes the fragment's references to the destroyed view
        // hierarchy; the fragment's callbacks treat null as a view that is gone.
        target.recyclerView = null;
        target.xrefreshview = null;
        target.reminderImg = null;
        target.reminder = null;
        target.prompt = null;
        target.secondHeadImg = null;
        target.secondBackImg = null;
        target.secondNameText = null;
        target.secondText = null;
        target.secondImg = null;
        target.firstHeadImg = null;
        target.firstBackImg = null;
        target.firstNameText = null;
        target.firstText = null;
        target.firstImg = null;
        target.thirdHeadImg = null;
        target.thirdBackImg = null;
        target.thirdNameText = null;
        target.thirdText = null;
        target.thirdImg = null;
        target.headRela = null;

        // Clearing target last makes any later unbind call fail the check above.
        this.target = null;
    }
}
