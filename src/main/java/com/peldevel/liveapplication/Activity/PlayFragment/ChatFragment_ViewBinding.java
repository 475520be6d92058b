/*
 * Binds the chat fragment's views from its inflated layout. The constructor looks up each view by
 * id, casts it to the type of the matching field and stores it in the fragment. For fifteen of
 * those views it also installs a debounced click listener that forwards to the fragment's single
 * onViewClicked handler. unbind reverses this by nulling every target field, detaching each
 * listener and then dropping the target. The object must therefore be built from a fully inflated
 * source and unbound at most once. A missing id or a view of the wrong type makes the constructor
 * throw, and the description string names the field involved.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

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
 * T is bound to ChatFragment or a subclass, so the binder writes straight into the fragment's
 * fields. It holds target only from construction until unbind.
 */
public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the others like it keep the raw view that received a click listener, separate
   * from the typed field on target. unbind uses them to detach listeners after target's fields
   * have already been nulled.
   */
  private View clickHideView;

  private View zhiboHeadView;

  private View aboutTextView;

  private View showLookPeopleView;

  private View chatTextView;

  private View giftImgView;

  private View shareImgView;

  private View closeImgView;

  private View sendTextView;

  private View layoutGiftView;

  private View rechargeView;

  private View sendGiftView;

  private View coloseGiftLayoutView;

  private View themeLinearView;

  private View pkZhuboLinearView;

  @UiThread
  public ChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable entry. It holds the untyped view until that view is cast
    // into target and copied into the matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.click_hide, "field 'clickHide' and method 'onViewClicked'");
    // clickHide is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    target.clickHide = view;
    clickHideView = view;
    // DebouncingOnClickListener disables all debounced listeners until a posted runnable
    // re-enables them. A second tap before then, on this view or any other bound view, is dropped.
    // The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this one method, so onViewClicked has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiboHead, "field 'zhiboHead' and method 'onViewClicked'");
    // castView throws if this view is not an ImageView, and the description names zhiboHead in the
    // message.
    target.zhiboHead = Utils.castView(view, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    zhiboHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No private copy is kept for these because there is no listener to detach.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhiboId = Utils.findRequiredViewAsType(source, R.id.zhiboId, "field 'zhiboId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aboutText, "field 'aboutText' and method 'onViewClicked'");
    target.aboutText = Utils.castView(view, R.id.aboutText, "field 'aboutText'", TextView.class);
    aboutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showLookPeople, "field 'showLookPeople' and method 'onViewClicked'");
    target.showLookPeople = Utils.castView(view, R.id.showLookPeople, "field 'showLookPeople'", TextView.class);
    showLookPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name differs from the id: rec_view is filled from R.id.ChatRecyclerView. Renaming
    // either side must keep this pairing.
    target.rec_view = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'rec_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chatText, "field 'chatText' and method 'onViewClicked'");
    target.chatText = Utils.castView(view, R.id.chatText, "field 'chatText'", TextView.class);
    chatTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftImg, "field 'giftImg' and method 'onViewClicked'");
    target.giftImg = Utils.castView(view, R.id.giftImg, "field 'giftImg'", ImageView.class);
    giftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chatEditText, "field 'chatEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendText, "field 'sendText' and method 'onViewClicked'");
    target.sendText = Utils.castView(view, R.id.sendText, "field 'sendText'", TextView.class);
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendRela = Utils.findRequiredViewAsType(source, R.id.sendRela, "field 'sendRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'onViewClicked'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    layoutGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
    // The view under R.id.Recharge must be a LinearLayout in the layout, or the cast throws.
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'onViewClicked'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", TextView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.comePiaoPing = Utils.findRequiredViewAsType(source, R.id.comePiaoPing, "field 'comePiaoPing'", LinearLayout.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", ImageView.class);
    // levelImg is cast to TextView, not ImageView. Changing the view type under R.id.levelImg
    // needs the field type changed too.
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onViewClicked'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    coloseGiftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.themeText = Utils.findRequiredViewAsType(source, R.id.themeText, "field 'themeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.themeLinear, "field 'themeLinear' and method 'onViewClicked'");
    target.themeLinear = Utils.castView(view, R.id.themeLinear, "field 'themeLinear'", LinearLayout.class);
    themeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.svgaPiaoImg = Utils.findRequiredViewAsType(source, R.id.svgaPiaoImg, "field 'svgaPiaoImg'", SVGAImageView.class);
    target.notificationPiaoPing = Utils.findRequiredViewAsType(source, R.id.notificationPiaoPing, "field 'notificationPiaoPing'", LinearLayout.class);
    target.pkZhiboHead = Utils.findRequiredViewAsType(source, R.id.pkZhiboHead, "field 'pkZhiboHead'", ImageView.class);
    target.PKname = Utils.findRequiredViewAsType(source, R.id.PKname, "field 'PKname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pkZhuboLinear, "field 'pkZhuboLinear' and method 'onViewClicked'");
    // pkZhuboLinear is cast to FrameLayout, so the layout must use that type under this id.
    target.pkZhuboLinear = Utils.castView(view, R.id.pkZhuboLinear, "field 'pkZhuboLinear'", FrameLayout.class);
    pkZhuboLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ChatRecyclerLinear = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerLinear, "field 'ChatRecyclerLinear'", LinearLayout.class);
    target.getGiftNameText = Utils.findRequiredViewAsType(source, R.id.getGiftNameText, "field 'getGiftNameText'", TextView.class);
    target.getGiftNameLinear = Utils.findRequiredViewAsType(source, R.id.getGiftNameLinear, "field 'getGiftNameLinear'", LinearLayout.class);
    target.giftBackLinear = Utils.findRequiredViewAsType(source, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is cleared at the end. Reading it into a local first
    // lets the null check and the clearing use the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any fragment code that reads these fields gets null instead of
    // views from a destroyed layout.
    target.clickHide = null;
    target.zhiboHead = null;
    target.name = null;
    target.zhiboId = null;
    target.aboutText = null;
    target.headRecyclerView = null;
    target.showLookPeople = null;
    target.rec_view = null;
    target.chatText = null;
    target.giftImg = null;
    target.shareImg = null;
    target.closeImg = null;
    target.linear = null;
    target.chatEditText = null;
    target.sendText = null;
    target.sendRela = null;
    target.layoutGift = null;
    target.frameLayout = null;
    target.viewpager = null;
    target.Recharge = null;
    target.sendGift = null;
    target.bananaNum = null;
    target.svgaImg = null;
    target.llGiftParent = null;
    target.comePiaoPing = null;
    target.imgGif = null;
    target.levelImg = null;
    target.progressBarHealthy = null;
    target.indicator = null;
    target.levelStr = null;
    target.coloseGiftLayout = null;
    target.themeText = null;
    target.themeLinear = null;
    target.svgaPiaoImg = null;
    target.notificationPiaoPing = null;
    target.pkZhiboHead = null;
    target.PKname = null;
    target.pkZhuboLinear = null;
    target.ChatRecyclerLinear = null;
    target.getGiftNameText = null;
    target.getGiftNameLinear = null;
    target.giftBackLinear = null;

    // Detaching each listener breaks the reference from the view to the listener and, through it,
    // to target. A view that outlives the fragment then no longer keeps the fragment reachable.
    // These calls rely on the constructor having completed.
    clickHideView.setOnClickListener(null);
    clickHideView = null;
    zhiboHeadView.setOnClickListener(null);
    zhiboHeadView = null;
    aboutTextView.setOnClickListener(null);
    aboutTextView = null;
    showLookPeopleView.setOnClickListener(null);
    showLookPeopleView = null;
    chatTextView.setOnClickListener(null);
    chatTextView = null;
    giftImgView.setOnClickListener(null);
    giftImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    layoutGiftView.setOnClickListener(null);
    layoutGiftView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    coloseGiftLayoutView.setOnClickListener(null);
    coloseGiftLayoutView = null;
    themeLinearView.setOnClickListener(null);
    themeLinearView = null;
    pkZhuboLinearView.setOnClickListener(null);
    pkZhuboLinearView = null;

    // Cleared last so the guard above fires on any later unbind call.
    this.target = null;
  }
}
