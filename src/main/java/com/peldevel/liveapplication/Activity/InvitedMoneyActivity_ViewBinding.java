/*
 * Binds every view field of InvitedMoneyActivity from a source view and routes taps on eight of
 * them to its onClick. The constructor looks up each view, failing loudly if one is absent, sets
 * the target's field, and for clickable views keeps the view in a private field and attaches a
 * debouncing listener. The three views with no click only get their field set. unbind reverses
 * this once: it clears the target's fields, removes each saved listener and drops the target, and
 * a second call throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.ResizableImageView;

public class InvitedMoneyActivity_ViewBinding<T extends InvitedMoneyActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null here is what marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * Each view field below holds one clicked view so unbind can remove its listener; non-clicked
     * views are not kept.
     */
    private View view2131296768;

    private View view2131296978;

    private View view2131296390;

    private View view2131297081;

    private View view2131296430;

    private View view2131296981;

    private View view2131296576;

    private View view2131296980;

    @UiThread
    public InvitedMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in the message when the layout lacks the
        // view, so a layout change that drops a bound id fails here at bind time.
        view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onClick'");
        target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
        view2131296768 = view;
        // The debouncing listener ignores quick repeated taps and passes the tapped view to
        // onClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept in
        // this class.
        target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.backgroundImg, "field 'backgroundImg'", ResizableImageView.class);
        view = Utils.findRequiredView(source, R.id.invitImg, "field 'invitImg' and method 'onClick'");
        target.invitImg = Utils.castView(view, R.id.invitImg, "field 'invitImg'", ImageView.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionImg, "field 'actionImg' and method 'onClick'");
        target.actionImg = Utils.castView(view, R.id.actionImg, "field 'actionImg'", ImageView.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linkShareImg, "field 'linkShareImg' and method 'onClick'");
        target.linkShareImg = Utils.castView(view, R.id.linkShareImg, "field 'linkShareImg'", ImageView.class);
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.appletShareImg, "field 'appletShareImg' and method 'onClick'");
        target.appletShareImg = Utils.castView(view, R.id.appletShareImg, "field 'appletShareImg'", ImageView.class);
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.invitepeopleLinear = Utils.findRequiredViewAsType(source, R.id.invitepeopleLinear, "field 'invitepeopleLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.invitePicImg, "field 'invitePicImg' and method 'onClick'");
        target.invitePicImg = Utils.castView(view, R.id.invitePicImg, "field 'invitePicImg'", ImageView.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cerDetailImg, "field 'cerDetailImg' and method 'onClick'");
        target.cerDetailImg = Utils.castView(view, R.id.cerDetailImg, "field 'cerDetailImg'", ImageView.class);
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteDetailImg, "field 'inviteDetailImg' and method 'onClick'");
        target.inviteDetailImg = Utils.castView(view, R.id.inviteDetailImg, "field 'inviteDetailImg'", ImageView.class);
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.finidText = null;
        target.backgroundImg = null;
        target.invitImg = null;
        target.actionImg = null;
        target.activityPopup = null;
        target.linkShareImg = null;
        target.appletShareImg = null;
        target.invitepeopleLinear = null;
        target.invitePicImg = null;
        target.cerDetailImg = null;
        target.inviteDetailImg = null;

        // Removing the listeners stops the views from holding the anonymous listeners, and through
        // them the activity, after unbinding.
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;

        this.target = null;
    }
}
