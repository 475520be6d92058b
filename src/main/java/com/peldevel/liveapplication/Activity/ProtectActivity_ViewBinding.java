/*
 * Binds ProtectActivity's views by id and forwards clicks on the back, rule and guard images to
 * its onClick. The constructor looks up each required view, casts it to the field's type and
 * assigns it on the target. The three clickable views are also kept in this object's fields so
 * unbind can remove their listeners. unbind clears every view field and listener, and can run only
 * once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.R;

/**
 * The target is held until unbind; a null target means the bindings were already cleared.
 */
public class ProtectActivity_ViewBinding<T extends ProtectActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the clickable views so their listeners can still be removed in unbind after the
     * target's fields are nulled.
     */
    private View view2131296769;
    private View view2131297127;
    private View view2131297519;

    @UiThread
    public ProtectActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView uses the description in its error when the id is absent from the
        // layout, so the message names the affected field and method.
        view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onClick'");
        target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
        view2131296769 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing
        // the view to the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.markImg, "field 'markImg' and method 'onClick'");
        target.markImg = Utils.castView(view, R.id.markImg, "field 'markImg'", ImageView.class);
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
        target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
        target.rankingText = Utils.findRequiredViewAsType(source, R.id.rankingText, "field 'rankingText'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.shouhuText = Utils.findRequiredViewAsType(source, R.id.shouhuText, "field 'shouhuText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shouhuImg, "field 'shouhuImg' and method 'onClick'");
        target.shouhuImg = Utils.castView(view, R.id.shouhuImg, "field 'shouhuImg'", ImageView.class);
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.finishImg = null;
        target.markImg = null;
        target.recyclerView = null;
        target.xrefreshview = null;
        target.reminderImg = null;
        target.reminder = null;
        target.prompt = null;
        target.rankingText = null;
        target.headImg = null;
        target.nameText = null;
        target.shouhuText = null;
        target.shouhuImg = null;

        // Listeners are removed from the saved views so they no longer reference the target.
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;

        this.target = null;
    }
}
