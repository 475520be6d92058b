/*
 * Connects a MainActivity's layout to its fields. The constructor looks up each required view in
 * source by id, casts it to the field's type and assigns it on target. For six clickable views it
 * also installs a listener that forwards the tap to target.onViewClicked, and keeps those views in
 * this object's own fields so unbind can detach the listeners later. unbind reverses everything in
 * one pass and then drops target, so the binding is single-use and a second unbind throws
 * IllegalStateException.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; it stays set until unbind, and null afterwards means the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each View field here holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener without another lookup.
   */
  private View view2131296772;

  private View view2131297467;

  private View view2131297644;

  private View view2131296816;

  private View view2131296795;

  private View viewHeadImgBotton;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollViewPager.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.firstImg, "field 'firstImg'", ImageView.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.firstText, "field 'firstText'", TextView.class);
    // A clickable view is found once as a plain View and then cast, so the same instance is stored
    // on target, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onViewClicked'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", LinearLayout.class);
    view2131296772 = view;
    // The debouncing listener drops further taps until the main thread has run the re-enable step
    // it posts after a tap, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onViewClicked with the tapped view, so the activity must
        // tell the tabs and the avatar apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.secondImg, "field 'secondImg'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondText, "field 'secondText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", LinearLayout.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.thirdImg, "field 'thirdImg'", ImageView.class);
    target.thirdText = Utils.findRequiredViewAsType(source, R.id.thirdText, "field 'thirdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'onViewClicked'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", LinearLayout.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.fourImg, "field 'fourImg'", ImageView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", LinearLayout.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fiveImg = Utils.findRequiredViewAsType(source, R.id.fiveImg, "field 'fiveImg'", ImageView.class);
    target.fiveText = Utils.findRequiredViewAsType(source, R.id.fiveText, "field 'fiveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", LinearLayout.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomHeight = Utils.findRequiredViewAsType(source, R.id.bottomHeight, "field 'bottomHeight'", LinearLayout.class);
    // The avatar (@BindView and @OnClick headImgBotton in MainActivity) was missing here: the field
    // stayed null and the tap that opens page 1 did nothing.
    view = Utils.findRequiredView(source, R.id.headImgBotton, "field 'headImgBotton' and method 'onViewClicked'");
    target.headImgBotton = Utils.castView(view, R.id.headImgBotton, "field 'headImgBotton'", ImageView.class);
    viewHeadImgBotton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every field set on target, detaches the six listeners and nulls the six View fields,
   * then drops target, so this object keeps nothing bound afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.firstImg = null;
    target.firstText = null;
    target.first = null;
    target.secondImg = null;
    target.secondText = null;
    target.second = null;
    target.thirdImg = null;
    target.thirdText = null;
    target.third = null;
    target.fourImg = null;
    target.fourText = null;
    target.four = null;
    target.fiveImg = null;
    target.fiveText = null;
    target.five = null;
    target.bottomHeight = null;
    target.headImgBotton = null;

    // Each anonymous listener holds target, so removing them stops a view that outlives the
    // activity from keeping the activity reachable.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    viewHeadImgBotton.setOnClickListener(null);
    viewHeadImgBotton = null;

    // With target null, the check at the top makes any later unbind throw instead of clearing
    // twice.
    this.target = null;
  }
}
