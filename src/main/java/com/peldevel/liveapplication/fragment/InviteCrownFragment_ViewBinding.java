/*
 * Connects each view field of InviteCrownFragment to its view in the inflated layout and clears
 * those fields again on unbind. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * sets all the fields and its own target to null, so a second call throws.
 */
package com.peldevel.liveapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.R;

public class InviteCrownFragment_ViewBinding<T extends InviteCrownFragment> implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public InviteCrownFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminderImg, "field 'reminderImg'", ImageView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", RelativeLayout.class);
    target.secondHeadImg = Utils.findRequiredViewAsType(source, R.id.secondHeadImg, "field 'secondHeadImg'", ImageView.class);
    target.secondBackImg = Utils.findRequiredViewAsType(source, R.id.secondBackImg, "field 'secondBackImg'", SVGAImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.secondNameText, "field 'secondNameText'", TextView.class);
    target.secondAwardText = Utils.findRequiredViewAsType(source, R.id.secondAwardText, "field 'secondAwardText'", TextView.class);
    target.firstHeadImg = Utils.findRequiredViewAsType(source, R.id.firstHeadImg, "field 'firstHeadImg'", ImageView.class);
    target.firstBackImg = Utils.findRequiredViewAsType(source, R.id.firstBackImg, "field 'firstBackImg'", SVGAImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.firstNameText, "field 'firstNameText'", TextView.class);
    target.firstAwardText = Utils.findRequiredViewAsType(source, R.id.firstAwardText, "field 'firstAwardText'", TextView.class);
    target.thirdHeadImg = Utils.findRequiredViewAsType(source, R.id.thirdHeadImg, "field 'thirdHeadImg'", ImageView.class);
    target.thirdBackImg = Utils.findRequiredViewAsType(source, R.id.thirdBackImg, "field 'thirdBackImg'", SVGAImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.thirdNameText, "field 'thirdNameText'", TextView.class);
    target.thirdAwardText = Utils.findRequiredViewAsType(source, R.id.thirdAwardText, "field 'thirdAwardText'", TextView.class);
    target.inviteSVGAImg = Utils.findRequiredViewAsType(source, R.id.inviteSVGAImg, "field 'inviteSVGAImg'", SVGAImageView.class);
    target.headRela = Utils.findRequiredViewAsType(source, R.id.headRela, "field 'headRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.xrefreshview = null;
    target.reminderImg = null;
    target.reminder = null;
    target.prompt = null;
    target.secondHeadImg = null;
    target.secondBackImg = null;
    target.secondNameText = null;
    target.secondAwardText = null;
    target.firstHeadImg = null;
    target.firstBackImg = null;
    target.firstNameText = null;
    target.firstAwardText = null;
    target.thirdHeadImg = null;
    target.thirdBackImg = null;
    target.thirdNameText = null;
    target.thirdAwardText = null;
    target.inviteSVGAImg = null;
    target.headRela = null;

    // Dropping the target makes this binding release the fragment and marks the bindings as
    // cleared.
    this.target = null;
  }
}
