package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;

/**
 * Binds 17 views of ScreenChatFragment. Six of them also get a click listener that calls
 * onViewClicked, which has to tell them apart by the view it receives.
 */
public class ScreenChatFragment_ViewBinding<T extends ScreenChatFragment> implements Unbinder {
  protected T target;

  /**
   * The six clickable views are held here only so unbind can detach their listeners.
   */
  private View view2131296293;


  private View view2131296470;

  private View view2131296905;

  private View view2131296896;

  private View view2131296467;

  @UiThread
  public ScreenChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView and then castView let a missing-view error
    // name both the field and onViewClicked.
    View view;
    target.zhiboHead = Utils.findRequiredViewAsType(source, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.ChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'ChatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.PKImg, "field 'PKImg' and method 'onViewClicked'");
    target.PKImg = Utils.castView(view, R.id.PKImg, "field 'PKImg'", ImageView.class);
    view2131296293 = view;
    // Debouncing drops a repeat tap that arrives before the first one has been handled.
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
    // clickHide is kept as a plain View, so no cast is needed.
    target.clickHide = view;
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comePiaoPing = Utils.findRequiredViewAsType(source, R.id.comePiaoPing, "field 'comePiaoPing'", LinearLayout.class);
  }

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

    // The anonymous listeners capture target. Removing them keeps the views from holding the
    // fragment after unbind.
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

    this.target = null;
  }
}
