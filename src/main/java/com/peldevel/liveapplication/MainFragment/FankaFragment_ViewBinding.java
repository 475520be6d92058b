/*
 * Binds FankaFragment's annotated fields to the views of its inflated layout and routes clicks to
 * it. The constructor looks up each view by id, casts it into the target's field, and for the four
 * click ids keeps the view and attaches a debouncing listener that calls onViewClicked. unbind
 * reverses this: it nulls the fields, detaches the listeners and drops the target, so it can run
 * only once.
 */
package com.peldevel.liveapplication.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beyondsw.lib.widget.StackCardsView;
import com.peldevel.liveapplication.R;

public class FankaFragment_ViewBinding<T extends FankaFragment> implements Unbinder {
    protected T target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * target's fields have been cleared.
     */
    private View likeLinearView;
    private View nolikeImgView;
    private View yeslikeImgView;
    private View vipRelaView;

    @UiThread
    public FankaFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the id is
        // missing from the layout, so a layout without any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.likeLinear, "field 'like' and method 'onViewClicked'");
        target.like = Utils.castView(view, R.id.likeLinear, "field 'like'", LinearLayout.class);
        likeLinearView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, and passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCardsView = Utils.findRequiredViewAsType(source, R.id.cards, "field 'mCardsView'", StackCardsView.class);
        view = Utils.findRequiredView(source, R.id.nolikeImg, "field 'nolikeImg' and method 'onViewClicked'");
        target.nolikeImg = Utils.castView(view, R.id.nolikeImg, "field 'nolikeImg'", ImageButton.class);
        nolikeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yeslikeImg, "field 'yeslikeImg' and method 'onViewClicked'");
        target.yeslikeImg = Utils.castView(view, R.id.yeslikeImg, "field 'yeslikeImg'", ImageButton.class);
        yeslikeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardRela = Utils.findRequiredViewAsType(source, R.id.cardRela, "field 'cardRela'", RelativeLayout.class);
        target.fankaimg = Utils.findRequiredViewAsType(source, R.id.fankaimg, "field 'fankaimg'", ImageView.class);
        target.fankaTypeText = Utils.findRequiredViewAsType(source, R.id.fankaTypeText, "field 'fankaTypeText'", TextView.class);
        target.fankaSubText = Utils.findRequiredViewAsType(source, R.id.fankaSubText, "field 'fankaSubText'", TextView.class);
        target.vipText = Utils.findRequiredViewAsType(source, R.id.vipText, "field 'vipText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vipRela, "field 'vipRela' and method 'onViewClicked'");
        target.vipRela = Utils.castView(view, R.id.vipRela, "field 'vipRela'", RelativeLayout.class);
        vipRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks an earlier unbind, so a second call throws instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.like = null;
        target.mCardsView = null;
        target.nolikeImg = null;
        target.yeslikeImg = null;
        target.cardRela = null;
        target.fankaimg = null;
        target.fankaTypeText = null;
        target.fankaSubText = null;
        target.vipText = null;
        target.vipRela = null;

        // Listeners are removed before the views are released, so that no click can reach the
        // fragment after it has been unbound.
        likeLinearView.setOnClickListener(null);
        likeLinearView = null;
        nolikeImgView.setOnClickListener(null);
        nolikeImgView = null;
        yeslikeImgView.setOnClickListener(null);
        yeslikeImgView = null;
        vipRelaView.setOnClickListener(null);
        vipRelaView = null;

        this.target = null;
    }
}
