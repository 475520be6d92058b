/*
 * Ties forty view fields of ScreenChatFragment to views found by id under the source view, and
 * makes fourteen of them clickable through debounced listeners that all call the fragment's
 * onViewClicked. The constructor runs once the fragment's view exists. unbind reverses it, nulling
 * each field and detaching each listener through the view references this class keeps. The layout,
 * the fragment's fields and both methods here must change together: a missing id throws at bind
 * time, and a field left out of unbind stays set after it.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of ScreenChatFragment. The ones in its @OnClick also get a click listener that
 * calls onViewClicked, which has to tell them apart by the view it receives.
 */
public class ScreenChatFragment_ViewBinding<T extends ScreenChatFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these keeps one clickable view from the constructor and is paired by name with the
   * target field of the same view, for example viewRecharge with Recharge and
   * viewFuBeautyControlCancel with fuBeautyControlCancel.
   */
  private View viewRecharge;
  private View viewPkZhuboLinear;
  private View viewLayoutGift;
  private View viewGiftImg;
  private View viewColoseGiftLayout;
  private View viewSendGift;
  private View viewZhibomoreImg;
  private View viewThemeLinear;
  private View viewFuBeautyControlCancel;

  /**
   * The clickable views are held here only so unbind can detach their listeners.
   */
  private View view2131296293;


  /**
   * The field above holds PKImg's view and this one holds closeImg's; the three numbered fields
   * below hold showLookPeople, sendText and clickHide, in that order, as assigned in the
   * constructor.
   */
  private View view2131296470;

  private View view2131296905;

  private View view2131296896;

  private View view2131296467;

  /**
   * Lookups run in a fixed order. Each one throws IllegalStateException on a missing id or a wrong
   * type, which leaves every field set before it in place, so the layout inflated into source must
   * contain all forty ids.
   */
  @UiThread
  public ScreenChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches the untyped view,
    // castView checks its type, and the same object is then stored both in the target field and in
    // a holder field here.
    View view;
    target.zhiboHead = Utils.findRequiredViewAsType(source, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.ChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'ChatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.PKImg, "field 'PKImg' and method 'onViewClicked'");
    target.PKImg = Utils.castView(view, R.id.PKImg, "field 'PKImg'", ImageView.class);
    view2131296293 = view;
    // The listener captures the final constructor parameter target, not this.target, so clearing
    // this.target in unbind does not release it; only removing the listener does.
    // DebouncingOnClickListener passes a tap to doClick and drops taps that arrive before its
    // posted re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIconGold = Utils.findRequiredViewAsType(source, R.id.iconGold, "field 'mIconGold'", TextView.class);
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.showLookPeople, "field 'showLookPeople' and method 'onViewClicked'");
    target.showLookPeople = Utils.castView(view, R.id.showLookPeople, "field 'showLookPeople'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activityPopup, "field 'activityPopup'", FrameLayout.class);
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chatEditText, "field 'chatEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendText, "field 'sendText' and method 'onViewClicked'");
    target.sendText = Utils.castView(view, R.id.sendText, "field 'sendText'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendRela = Utils.findRequiredViewAsType(source, R.id.sendRela, "field 'sendRela'", RelativeLayout.class);
    target.pkRela = Utils.findRequiredViewAsType(source, R.id.pkRela, "field 'pkRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.click_hide, "field 'clickHide' and method 'onViewClicked'");
    // clickHide is stored as a plain View, so there is no castView step and any view class under
    // that id is accepted.
    target.clickHide = view;
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comePiaoPing = Utils.findRequiredViewAsType(source, R.id.comePiaoPing, "field 'comePiaoPing'", LinearLayout.class);
    // These views (and the taps of the ones in @OnClick) were missing from this binding, which no
    // longer matched ScreenChatFragment's fields; setGiftLayout and the host's PK and gift panels need them.
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    // From here on, each clickable view goes into a named holder field rather than a numbered one,
    // and unbind clears the two groups separately.
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pkZhuboLinear, "field 'pkZhuboLinear' and method 'onViewClicked'");
    target.pkZhuboLinear = Utils.castView(view, R.id.pkZhuboLinear, "field 'pkZhuboLinear'", LinearLayout.class);
    viewPkZhuboLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.PKname = Utils.findRequiredViewAsType(source, R.id.PKname, "field 'PKname'", TextView.class);
    target.pkZhiboHead = Utils.findRequiredViewAsType(source, R.id.pkZhiboHead, "field 'pkZhiboHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'onViewClicked'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    viewLayoutGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giftBackLinear = Utils.findRequiredViewAsType(source, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.svgaPiaoImg = Utils.findRequiredViewAsType(source, R.id.svgaPiaoImg, "field 'svgaPiaoImg'", SVGAImageView.class);
    target.notificationPiaoPing = Utils.findRequiredViewAsType(source, R.id.notificationPiaoPing, "field 'notificationPiaoPing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.giftImg, "field 'giftImg' and method 'onViewClicked'");
    target.giftImg = Utils.castView(view, R.id.giftImg, "field 'giftImg'", ImageView.class);
    viewGiftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onViewClicked'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    viewColoseGiftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getGiftNameText = Utils.findRequiredViewAsType(source, R.id.getGiftNameText, "field 'getGiftNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'onViewClicked'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", TextView.class);
    viewSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getGiftNameLinear = Utils.findRequiredViewAsType(source, R.id.getGiftNameLinear, "field 'getGiftNameLinear'", LinearLayout.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhibomoreImg, "field 'zhibomoreImg' and method 'onViewClicked'");
    target.zhibomoreImg = Utils.castView(view, R.id.zhibomoreImg, "field 'zhibomoreImg'", ImageView.class);
    viewZhibomoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeLinear, "field 'themeLinear' and method 'onViewClicked'");
    target.themeLinear = Utils.castView(view, R.id.themeLinear, "field 'themeLinear'", LinearLayout.class);
    viewThemeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.themeText = Utils.findRequiredViewAsType(source, R.id.themeText, "field 'themeText'", TextView.class);
    // The type check is against BeautyControlView, so the layout must place that custom view class
    // under fu_beauty_control and not a plain container.
    target.fuBeautyControl = Utils.findRequiredViewAsType(source, R.id.fu_beauty_control, "field 'fuBeautyControl'", BeautyControlView.class);
    view = Utils.findRequiredView(source, R.id.fu_beauty_control_cancel, "field 'fuBeautyControlCancel' and method 'onViewClicked'");
    target.fuBeautyControlCancel = Utils.castView(view, R.id.fu_beauty_control_cancel, "field 'fuBeautyControlCancel'", RelativeLayout.class);
    viewFuBeautyControlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, every bound field on the fragment is null, so fragment code that runs later,
   * such as a delayed callback, reads null instead of a view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhiboHead = null;
    target.headRecyclerView = null;
    target.ChatRecyclerView = null;
    target.PKImg = null;
    target.closeImg = null;
    target.mIconGold = null;
    target.svgaImg = null;
    target.llGiftParent = null;
    target.showLookPeople = null;
    target.activityPopup = null;
    target.chatEditText = null;
    target.sendText = null;
    target.sendRela = null;
    target.pkRela = null;
    target.clickHide = null;
    target.comePiaoPing = null;

    // Each listener is removed before its holder is dropped; otherwise the view would keep the
    // listener and, through it, the fragment captured in the constructor.
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    // The second group is cleared the same way. Its holders cannot be null here, because a
    // constructor that fails to find a view throws and no binding object exists to unbind.
    target.progressBarHealthy = null;
    target.Recharge = null;
    target.bananaNum = null;
    target.pkZhuboLinear = null;
    target.PKname = null;
    target.pkZhiboHead = null;
    target.layoutGift = null;
    target.giftBackLinear = null;
    target.indicator = null;
    target.viewpager = null;
    target.svgaPiaoImg = null;
    target.notificationPiaoPing = null;
    target.giftImg = null;
    target.coloseGiftLayout = null;
    target.getGiftNameText = null;
    target.sendGift = null;
    target.getGiftNameLinear = null;
    target.levelImg = null;
    target.levelStr = null;
    target.zhibomoreImg = null;
    target.themeLinear = null;
    target.themeText = null;
    target.fuBeautyControl = null;
    target.fuBeautyControlCancel = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewPkZhuboLinear.setOnClickListener(null);
    viewPkZhuboLinear = null;
    viewLayoutGift.setOnClickListener(null);
    viewLayoutGift = null;
    viewGiftImg.setOnClickListener(null);
    viewGiftImg = null;
    viewColoseGiftLayout.setOnClickListener(null);
    viewColoseGiftLayout = null;
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
    viewZhibomoreImg.setOnClickListener(null);
    viewZhibomoreImg = null;
    viewThemeLinear.setOnClickListener(null);
    viewThemeLinear = null;
    viewFuBeautyControlCancel.setOnClickListener(null);
    viewFuBeautyControlCancel = null;
    // Cleared last, so the null check at the top rejects a second unbind.
    this.target = null;
  }
}
