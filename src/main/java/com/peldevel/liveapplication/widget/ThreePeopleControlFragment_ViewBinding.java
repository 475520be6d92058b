/*
 * Binds the views of a ThreePeopleControlFragment layout to that fragment's fields and sends
 * clicks on fifteen of them to its one onViewClicked method. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. For a clickable view, it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses all of this:
 * it nulls the fragment's fields, detaches the listeners through the private references and drops
 * the target. So unbind may run once per binding, and a second call throws.
 */
package com.peldevel.liveapplication.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter lets a subclass of the fragment be passed as target, so the same binder fills
 * the inherited fields.
 */
public class ThreePeopleControlFragment_ViewBinding<T extends ThreePeopleControlFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared" and throws.
   */
  protected T target;

  /**
   * This field and the fourteen below hold the clickable views themselves. unbind nulls the
   * fragment's fields before it removes listeners, so it can only reach these views through these
   * references.
   */
  private View zhiboHeadClickView;

  private View aboutTextClickView;

  private View showLookPeopleClickView;

  private View applyImgViewClickView;

  private View chatTextClickView;

  private View giftImgClickView;

  private View shareImgClickView;

  private View closeImgClickView;

  private View sendTextClickView;

  private View sendRelaClickView;

  private View coloseGiftLayoutClickView;

  private View rechargeClickView;

  private View sendGiftClickView;

  private View giftBackLinearClickView;

  private View clickHideClickView;

  /**
   * Must run on the UI thread, with source being the root view that contains every id below. Any
   * missing id or wrong widget type makes a Butterknife Utils call throw, so the layout and the
   * fragment's field types must match exactly.
   */
  @UiThread
  public ThreePeopleControlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it is found, cast into the target field,
    // stored privately, then given a listener, in that order.
    View view;
    // The description string only feeds the exception message when R.id.zhiboHead is absent, so it
    // names both the field and the click method being bound.
    view = Utils.findRequiredView(source, R.id.zhiboHead, "field 'zhiboHead' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it assigns it. A different widget
    // type in the layout fails here and is not left for a later ClassCastException.
    target.zhiboHead = Utils.castView(view, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    zhiboHeadClickView = view;
    // Each listener forwards to the same onViewClicked with the clicked view. The fragment must
    // therefore tell the fifteen sources apart by view id. DebouncingOnClickListener drops further
    // clicks until the main thread re-enables it, so a rapid double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which does the lookup and type check in one
    // step and keeps no private reference, since there is no listener to remove later.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhiboId = Utils.findRequiredViewAsType(source, R.id.zhiboId, "field 'zhiboId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aboutText, "field 'aboutText' and method 'onViewClicked'");
    target.aboutText = Utils.castView(view, R.id.aboutText, "field 'aboutText'", TextView.class);
    aboutTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", ImageView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showLookPeople, "field 'showLookPeople' and method 'onViewClicked'");
    target.showLookPeople = Utils.castView(view, R.id.showLookPeople, "field 'showLookPeople'", TextView.class);
    showLookPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The binding goes by resource id, not by name, so the fragment field rec_view is filled from
    // R.id.ChatRecyclerView.
    target.rec_view = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'rec_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.applyImgView, "field 'applyImgView' and method 'onViewClicked'");
    target.applyImgView = Utils.castView(view, R.id.applyImgView, "field 'applyImgView'", ImageView.class);
    applyImgViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chatFrameLayout = Utils.findRequiredViewAsType(source, R.id.chatFrameLayout, "field 'chatFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chatText, "field 'chatText' and method 'onViewClicked'");
    target.chatText = Utils.castView(view, R.id.chatText, "field 'chatText'", TextView.class);
    chatTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftImg, "field 'giftImg' and method 'onViewClicked'");
    target.giftImg = Utils.castView(view, R.id.giftImg, "field 'giftImg'", ImageView.class);
    giftImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    closeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.comePiaoPing = Utils.findRequiredViewAsType(source, R.id.comePiaoPing, "field 'comePiaoPing'", LinearLayout.class);
    // Both SVGA fields must resolve to SVGAImageView from the SVGA player library, or binding
    // fails here.
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.svgaPiaoImg = Utils.findRequiredViewAsType(source, R.id.svgaPiaoImg, "field 'svgaPiaoImg'", SVGAImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chatEditText, "field 'chatEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendText, "field 'sendText' and method 'onViewClicked'");
    target.sendText = Utils.castView(view, R.id.sendText, "field 'sendText'", TextView.class);
    sendTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendRela, "field 'sendRela' and method 'onViewClicked'");
    target.sendRela = Utils.castView(view, R.id.sendRela, "field 'sendRela'", RelativeLayout.class);
    sendRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // levelImg is bound as a TextView despite its name; the cast checks only against the layout's
    // actual widget type.
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onViewClicked'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    coloseGiftLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    // The capitalised id R.id.Recharge maps to the field of the same spelling; the private
    // reference uses the lower-case rechargeClickView.
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.getGiftNameText = Utils.findRequiredViewAsType(source, R.id.getGiftNameText, "field 'getGiftNameText'", TextView.class);
    target.getGiftNameLinear = Utils.findRequiredViewAsType(source, R.id.getGiftNameLinear, "field 'getGiftNameLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'onViewClicked'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", TextView.class);
    sendGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftBackLinear, "field 'giftBackLinear' and method 'onViewClicked'");
    target.giftBackLinear = Utils.castView(view, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
    giftBackLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    // clickHide is assigned the found view without castView, so its field is a plain View and any
    // widget type in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.click_hide, "field 'clickHide' and method 'onViewClicked'");
    target.clickHide = view;
    clickHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last lookup; if it throws, the click listeners above are already attached to views whose
    // binder was never returned.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass binder that overrides unbind to call this version, so these
   * fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the field accesses below on one reference, while this.target is only
    // cleared at the end.
    T target = this.target;
    // Guards against a double unbind: after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding views, and through them the old
    // view hierarchy, after its view is torn down. Any later use of these fields in the fragment
    // sees null.
    target.zhiboHead = null;
    target.name = null;
    target.zhiboId = null;
    target.aboutText = null;
    target.imgGif = null;
    target.headRecyclerView = null;
    target.showLookPeople = null;
    target.rec_view = null;
    target.applyImgView = null;
    target.chatFrameLayout = null;
    target.chatText = null;
    target.giftImg = null;
    target.shareImg = null;
    target.closeImg = null;
    target.linear = null;
    target.comePiaoPing = null;
    target.svgaImg = null;
    target.svgaPiaoImg = null;
    target.llGiftParent = null;
    target.chatEditText = null;
    target.sendText = null;
    target.sendRela = null;
    target.levelImg = null;
    target.levelStr = null;
    target.progressBarHealthy = null;
    target.coloseGiftLayout = null;
    target.indicator = null;
    target.bananaNum = null;
    target.Recharge = null;
    target.viewpager = null;
    target.getGiftNameText = null;
    target.getGiftNameLinear = null;
    target.sendGift = null;
    target.giftBackLinear = null;
    target.layoutGift = null;
    target.clickHide = null;
    target.frameLayout = null;

    // Listeners are removed through the private references because the matching target fields were
    // nulled above. Without this, each view would keep a listener that captures the fragment.
    zhiboHeadClickView.setOnClickListener(null);
    zhiboHeadClickView = null;
    aboutTextClickView.setOnClickListener(null);
    aboutTextClickView = null;
    showLookPeopleClickView.setOnClickListener(null);
    showLookPeopleClickView = null;
    applyImgViewClickView.setOnClickListener(null);
    applyImgViewClickView = null;
    chatTextClickView.setOnClickListener(null);
    chatTextClickView = null;
    giftImgClickView.setOnClickListener(null);
    giftImgClickView = null;
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
    sendTextClickView.setOnClickListener(null);
    sendTextClickView = null;
    sendRelaClickView.setOnClickListener(null);
    sendRelaClickView = null;
    coloseGiftLayoutClickView.setOnClickListener(null);
    coloseGiftLayoutClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    sendGiftClickView.setOnClickListener(null);
    sendGiftClickView = null;
    giftBackLinearClickView.setOnClickListener(null);
    giftBackLinearClickView = null;
    // clickHide is detached like the others, even though its field was bound as a plain View.
    clickHideClickView.setOnClickListener(null);
    clickHideClickView = null;

    // Cleared last, so a failure partway through still leaves target set, and this call marks the
    // binding as finished for the guard above.
    this.target = null;
  }
}
