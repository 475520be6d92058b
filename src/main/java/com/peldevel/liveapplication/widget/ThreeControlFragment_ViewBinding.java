/*
 * Binds the views of a ThreeControlFragment's inflated layout to the fragment's fields and sends
 * clicks on thirteen of them to its single onViewClicked method. The constructor looks up each id
 * under source and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field of this binding, so unbind can later remove the listener. unbind undoes
 * everything: it nulls the fragment's fields, detaches the listeners and drops the target. It may
 * run only once after construction, because a second call throws.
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
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * T is bounded by ThreeControlFragment, so any subclass of the fragment can be the target; target
 * is protected, so a subclass binding can reach it.
 */
public class ThreeControlFragment_ViewBinding<T extends ThreeControlFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * This field and the twelve like it keep the clickable views apart from the fragment's fields.
   * unbind nulls the fragment's fields before it detaches listeners, so it needs these references
   * to reach the views.
   */
  private View showLookPeopleView;

  private View giftImgView;

  private View zhibomoreImgView;

  private View closeImgView;

  private View mcLibelListImgView;

  private View sendTextView;

  private View sendRelaView;

  private View coloseGiftLayoutView;

  private View rechargeView;

  private View sendGiftView;

  private View layoutGiftView;

  private View clickHideView;

  private View fuBeautyControlCancelView;

  /**
   * Must run on the UI thread, after the layout under source is inflated. If an id is missing or
   * has the wrong type, the Butterknife lookup throws IllegalStateException at that point. Fields
   * assigned before the failure stay set, and no private view fields are recorded for the views
   * after it.
   */
  @UiThread
  public ThreeControlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup. The raw View is needed both to attach the listener and to
    // store it for unbind.
    View view;
    target.zhiboHead = Utils.findRequiredViewAsType(source, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    target.iconGold = Utils.findRequiredViewAsType(source, R.id.iconGold, "field 'iconGold'", TextView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    // The description names both the field and the click method, so a missing-id error says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.showLookPeople, "field 'showLookPeople' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field name if the layout
    // declares another type.
    target.showLookPeople = Utils.castView(view, R.id.showLookPeople, "field 'showLookPeople'", TextView.class);
    showLookPeopleView = view;
    // Butterknife's debouncing listener drops a repeated click that arrives before the main thread
    // has re-enabled clicks. This guards the fragment against double taps, for example sending a
    // gift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call the same method, so onViewClicked must branch on
        // clicked.getId(). The listener also captures the fragment, which is why unbind removes
        // it.
        target.onViewClicked(clicked);
      }
    });
    target.ChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'ChatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.giftImg, "field 'giftImg' and method 'onViewClicked'");
    target.giftImg = Utils.castView(view, R.id.giftImg, "field 'giftImg'", ImageView.class);
    giftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibomoreImg, "field 'zhibomoreImg' and method 'onViewClicked'");
    target.zhibomoreImg = Utils.castView(view, R.id.zhibomoreImg, "field 'zhibomoreImg'", ImageView.class);
    zhibomoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup goes by the resource id beauty_view, not by the field name beautyView. Renaming
    // the field alone leaves the binding intact, while renaming the id breaks it.
    target.beautyView = Utils.findRequiredViewAsType(source, R.id.beauty_view, "field 'beautyView'", BeautyControlView.class);
    target.chatFrameLayout = Utils.findRequiredViewAsType(source, R.id.chatFrameLayout, "field 'chatFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mcLibelListImg, "field 'mcLibelListImg' and method 'onViewClicked'");
    target.mcLibelListImg = Utils.castView(view, R.id.mcLibelListImg, "field 'mcLibelListImg'", ImageView.class);
    mcLibelListImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // UnreadCountTextView comes from the Tencent IM UI kit. The layout must declare that exact
    // class under msg_total_unread, or the typed lookup throws.
    target.msgTotalUnread = Utils.findRequiredViewAsType(source, R.id.msg_total_unread, "field 'msgTotalUnread'", UnreadCountTextView.class);
    target.comePiaoPing = Utils.findRequiredViewAsType(source, R.id.comePiaoPing, "field 'comePiaoPing'", LinearLayout.class);
    // Two separate SVGA views are bound, one under svgaImg and one under svgaPiaoImg. Swapping
    // their ids in the layout would swap which animation the fragment drives.
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.svgaPiaoImg = Utils.findRequiredViewAsType(source, R.id.svgaPiaoImg, "field 'svgaPiaoImg'", SVGAImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chatEditText, "field 'chatEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendText, "field 'sendText' and method 'onViewClicked'");
    target.sendText = Utils.castView(view, R.id.sendText, "field 'sendText'", TextView.class);
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendRela, "field 'sendRela' and method 'onViewClicked'");
    target.sendRela = Utils.castView(view, R.id.sendRela, "field 'sendRela'", RelativeLayout.class);
    sendRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onViewClicked'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    coloseGiftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    // The id Recharge is capitalised, and a LinearLayout serves as the click target here. Changing
    // the layout element to another type breaks the cast.
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    rechargeView = view;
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
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giftBackLinear = Utils.findRequiredViewAsType(source, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
    // layout_gift is both stored as a RelativeLayout field and made clickable, so the whole gift
    // panel counts as a tap target alongside the buttons inside it.
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'onViewClicked'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    layoutGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_hide, "field 'clickHide' and method 'onViewClicked'");
    // No castView call here: clickHide is stored as a plain View, so the layout may use any view
    // type for click_hide.
    target.clickHide = view;
    clickHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fu_beauty_control_cancel, "field 'fuBeautyControlCancel' and method 'onViewClicked'");
    target.fuBeautyControlCancel = Utils.castView(view, R.id.fu_beauty_control_cancel, "field 'fuBeautyControlCancel'", RelativeLayout.class);
    fuBeautyControlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used for the null check and the field clearing, so this.target can stay set
    // until the very end.
    T target = this.target;
    // A second unbind, or one after a failed construction that never set target, ends here rather
    // than with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the fragment's old view hierarchy be collected while the
    // fragment itself lives on, for example across a view recreation. Code in the fragment that
    // touches these fields after unbind will see null.
    target.zhiboHead = null;
    target.iconGold = null;
    target.headRecyclerView = null;
    target.showLookPeople = null;
    target.ChatRecyclerView = null;
    target.giftImg = null;
    target.zhibomoreImg = null;
    target.closeImg = null;
    target.beautyView = null;
    target.chatFrameLayout = null;
    target.mcLibelListImg = null;
    target.msgTotalUnread = null;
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
    target.activityPopup = null;
    target.fuBeautyControlCancel = null;

    // Each listener holds the target captured in the constructor. Clearing it on the stored view
    // cuts the link from the view tree back to the fragment, and nulling the stored field then
    // releases the view itself.
    showLookPeopleView.setOnClickListener(null);
    showLookPeopleView = null;
    giftImgView.setOnClickListener(null);
    giftImgView = null;
    zhibomoreImgView.setOnClickListener(null);
    zhibomoreImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    mcLibelListImgView.setOnClickListener(null);
    mcLibelListImgView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    sendRelaView.setOnClickListener(null);
    sendRelaView = null;
    coloseGiftLayoutView.setOnClickListener(null);
    coloseGiftLayoutView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    layoutGiftView.setOnClickListener(null);
    layoutGiftView = null;
    // clickHide was never cast, but it is cleared the same way as the typed views, since every
    // clickable view got its own listener.
    clickHideView.setOnClickListener(null);
    clickHideView = null;
    fuBeautyControlCancelView.setOnClickListener(null);
    fuBeautyControlCancelView = null;

    // Set last, so a failure in the steps above leaves the guard armed for a retry instead of
    // reporting the bindings as cleared.
    this.target = null;
  }
}
