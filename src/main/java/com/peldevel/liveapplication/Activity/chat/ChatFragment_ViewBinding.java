/*
 * Binds the views of a chat fragment's layout to fields of the target fragment and routes clicks
 * on six of those views to the fragment's single onClick method. Construction does every lookup
 * and listener setup in one pass on the UI thread, and unbind undoes it in reverse: it clears the
 * fields, detaches the stored listeners and drops the target. The object owns the target reference
 * only between these two calls, so unbind may run exactly once.
 */
package com.peldevel.liveapplication.Activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A null target is the marker that unbind has already run.
 */
public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  /**
   * Each view7f… field keeps a clicked view so unbind can remove its listener; the six fields pair
   * one-to-one with the six click bindings in the constructor.
   */
  private View view7f0901c0;

  private View view7f090432;

  private View view7f090460;

  private View view7f0902d2;

  private View view7f090212;

  private View view7f09020a;

  @UiThread
  public ChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another class, so the layout must contain every id bound
    // here.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.SmallGiftImg = Utils.findRequiredViewAsType(source, R.id.SmallGiftImg, "field 'SmallGiftImg'", ImageView.class);
    target.SmallGiftAnimation = Utils.findRequiredViewAsType(source, R.id.SmallGiftAnimation, "field 'SmallGiftAnimation'", RelativeLayout.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    View view;
    // Views that also take a click are found once with findRequiredView and then cast, so the same
    // View instance lands in the field, in the kept reference and under the listener.
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onClick'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    view7f0901c0 = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // has handled the first. All six handlers call the same target.onClick, which must tell
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onClick'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'onClick'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", TextView.class);
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftBackLinear, "field 'giftBackLinear' and method 'onClick'");
    target.giftBackLinear = Utils.castView(view, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'onClick'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", RelativeLayout.class);
    target.getGiftNameText = Utils.findRequiredViewAsType(source, R.id.getGiftNameText, "field 'getGiftNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getGiftNameLinear, "field 'getGiftNameLinear' and method 'onClick'");
    target.getGiftNameLinear = Utils.castView(view, R.id.getGiftNameLinear, "field 'getGiftNameLinear'", LinearLayout.class);
    view7f09020a = view;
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
    // The check fires on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the fragment no longer holds the old views once they are gone.
    target.mChatLayout = null;
    target.svgaImg = null;
    target.SmallGiftImg = null;
    target.SmallGiftAnimation = null;
    target.levelImg = null;
    target.levelStr = null;
    target.progressBarHealthy = null;
    target.coloseGiftLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.bananaNum = null;
    target.Recharge = null;
    target.sendGift = null;
    target.giftBackLinear = null;
    target.layoutGift = null;
    target.frameLayout = null;
    target.getGiftNameText = null;
    target.getGiftNameLinear = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the fragment reachable.
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;

    // Cleared last, because it is the flag the check at the top reads.
    this.target = null;
  }
}
