/*
 * ButterKnife view binding for ScrollingActivity. The constructor finds each required view in the
 * source layout, casts it to the declared type and assigns it to the activity field of the same
 * name. Fourteen clickable views get a debouncing listener that passes the clicked view to
 * target.onClick, so the activity tells taps apart by the view it receives. unbind reverses this
 * once: it clears every field, detaches each stored listener and drops the target.
 */
package com.peldevel.liveapplication.Activity;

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

import com.github.ielse.imagewatcher.ImageWatcher;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScrollingActivity_ViewBinding<T extends ScrollingActivity> implements Unbinder {
  protected T target;

  /**
   * The fourteen view fields below each keep one clickable view so unbind can detach its listener.
   * Views without a click handler are not kept here.
   */
  private View view2131296996;

  private View view2131297203;

  private View view2131296589;

  private View view2131296928;

  private View view2131297202;

  private View view2131297519;

  private View view2131297002;

  private View view2131296641;

  private View view2131296303;

  private View view2131297495;

  private View view2131297053;

  private View view2131296839;

  private View view2131297882;

  private View view2131297883;

  /**
   * Runs on the UI thread. Any missing id or wrong type aborts binding with an exception that
   * names the field from its description string.
   */
  @UiThread
  public ScrollingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Layout-only views like this one are found and cast in one step and get no listener.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    // Clickable views follow a fixed pattern: find the view, cast it into the field, remember it,
    // then attach a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.isMyleftImg, "field 'isMyleftImg' and method 'onClick'");
    target.isMyleftImg = Utils.castView(view, R.id.isMyleftImg, "field 'isMyleftImg'", ImageView.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselfrightImg, "field 'myselfrightImg' and method 'onClick'");
    target.myselfrightImg = Utils.castView(view, R.id.myselfrightImg, "field 'myselfrightImg'", ImageView.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two linear containers are bound without listeners; only the images around them react to
    // taps.
    target.mySelfLinear = Utils.findRequiredViewAsType(source, R.id.mySelfLinear, "field 'mySelfLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chatImg, "field 'chatImg' and method 'onClick'");
    target.chatImg = Utils.castView(view, R.id.chatImg, "field 'chatImg'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiImg, "field 'hiImg' and method 'onClick'");
    target.hiImg = Utils.castView(view, R.id.hiImg, "field 'hiImg'", ImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mygitfImg, "field 'mygitfImg' and method 'onClick'");
    target.mygitfImg = Utils.castView(view, R.id.mygitfImg, "field 'mygitfImg'", ImageView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuImg, "field 'shouhuImg' and method 'onClick'");
    target.shouhuImg = Utils.castView(view, R.id.shouhuImg, "field 'shouhuImg'", ImageView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every one of these listeners calls the same onClick, so adding a view here also needs a
    // matching case in the activity.
    view = Utils.findRequiredView(source, R.id.isZhuboOnetooneImg, "field 'isZhuboOnetooneImg' and method 'onClick'");
    target.isZhuboOnetooneImg = Utils.castView(view, R.id.isZhuboOnetooneImg, "field 'isZhuboOnetooneImg'", ImageView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // levelImg is bound as a TextView despite its name; the layout element must be a TextView or
    // the cast throws.
    target.ohterLinear = Utils.findRequiredViewAsType(source, R.id.ohterLinear, "field 'ohterLinear'", LinearLayout.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", TextView.class);
    target.levelStr = Utils.findRequiredViewAsType(source, R.id.levelStr, "field 'levelStr'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    // The gift panel's close image, the panel layout and the panel's back container all route to
    // the same onClick. The activity decides what each of them does.
    view = Utils.findRequiredView(source, R.id.coloseGiftLayout, "field 'coloseGiftLayout' and method 'onClick'");
    target.coloseGiftLayout = Utils.castView(view, R.id.coloseGiftLayout, "field 'coloseGiftLayout'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator and the view pager are only bound here; nothing in this class links them to
    // each other.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bananaNum = Utils.findRequiredViewAsType(source, R.id.bananaNum, "field 'bananaNum'", TextView.class);
    // The Recharge and sendGift controls in the gift panel also forward to onClick.
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onClick'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", LinearLayout.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'onClick'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_gift gets a listener too, so taps on the panel background reach onClick. This is
    // separate from the views inside it.
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'onClick'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftBackLinear, "field 'giftBackLinear' and method 'onClick'");
    target.giftBackLinear = Utils.castView(view, R.id.giftBackLinear, "field 'giftBackLinear'", LinearLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The animation views and the image viewer are stored for the activity to drive; they get no
    // click handling here.
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.SmallGiftImg = Utils.findRequiredViewAsType(source, R.id.SmallGiftImg, "field 'SmallGiftImg'", ImageView.class);
    target.SmallGiftAnimation = Utils.findRequiredViewAsType(source, R.id.SmallGiftAnimation, "field 'SmallGiftAnimation'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    target.getGiftNameText = Utils.findRequiredViewAsType(source, R.id.getGiftNameText, "field 'getGiftNameText'", TextView.class);
    // The last two clickable views complete the fourteen listeners that unbind must detach.
    view = Utils.findRequiredView(source, R.id.zhuboleftImg, "field 'zhuboleftImg' and method 'onClick'");
    target.zhuboleftImg = Utils.castView(view, R.id.zhuboleftImg, "field 'zhuboleftImg'", ImageView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuborightImg, "field 'zhuborightImg' and method 'onClick'");
    target.zhuborightImg = Utils.castView(view, R.id.zhuborightImg, "field 'zhuborightImg'", ImageView.class);
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. Later calls throw because target is nulled at the end of the
   * first call.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its view references after unbind. Using any of
    // these fields afterwards sees null.
    target.mainContent = null;
    target.isMyleftImg = null;
    target.myselfrightImg = null;
    target.mySelfLinear = null;
    target.chatImg = null;
    target.hiImg = null;
    target.mygitfImg = null;
    target.shouhuImg = null;
    target.isZhuboOnetooneImg = null;
    target.ohterLinear = null;
    target.levelImg = null;
    target.levelStr = null;
    target.progressBarHealthy = null;
    target.coloseGiftLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.bananaNum = null;
    target.Recharge = null;
    target.sendGift = null;
    target.layoutGift = null;
    target.giftBackLinear = null;
    target.svgaImg = null;
    target.SmallGiftImg = null;
    target.SmallGiftAnimation = null;
    target.imageWatcher = null;
    target.getGiftNameText = null;
    target.zhuboleftImg = null;
    target.zhuborightImg = null;

    // Each remembered view has its listener removed and its field cleared, in the same order the
    // views were bound.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;

    // Nulling target last marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
