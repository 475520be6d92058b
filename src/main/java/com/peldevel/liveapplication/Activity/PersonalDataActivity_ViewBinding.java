/*
 * Connects PersonalDataActivity's annotated fields to the views of its layout and sends clicks on
 * seven of them to onViewClicked. The constructor looks up each view by ID and casts it to its
 * field's type. It also keeps every clickable view in a field of its own so the listener can be
 * removed later. unbind reverses this work: it nulls the activity's fields, detaches the listeners
 * and finally drops the target, so a second call throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  /**
   * The activity being bound; it is null only after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * One field per clickable view, kept only so unbind can detach that view's listener.
   */
  private View view2131296768;

  private View view2131296911;

  private View view2131297205;

  private View view2131297180;

  private View view2131297175;

  private View view2131297541;

  private View view2131297196;

  @UiThread
  public PersonalDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the ID is absent or the view has
    // another type. A layout mismatch therefore fails at bind time rather than as a later null.
    target.paretRela = Utils.findRequiredViewAsType(source, R.id.paretRela, "field 'paretRela'", RelativeLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    // Views that also take clicks are found first and cast separately, so the error text can name
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.finidText, "field 'finidText' and method 'onViewClicked'");
    target.finidText = Utils.castView(view, R.id.finidText, "field 'finidText'", ImageView.class);
    view2131296768 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap cannot run
    // onViewClicked twice, for example by finishing or starting an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RelativeLayout.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", RelativeLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBrithdayText = Utils.findRequiredViewAsType(source, R.id.myBrithdayText, "field 'myBrithdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myBrithday, "field 'myBrithday' and method 'onViewClicked'");
    target.myBrithday = Utils.castView(view, R.id.myBrithday, "field 'myBrithday'", RelativeLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAddressText = Utils.findRequiredViewAsType(source, R.id.myAddressText, "field 'myAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myAddress, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = Utils.castView(view, R.id.myAddress, "field 'myAddress'", RelativeLayout.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signsPersonally, "field 'signsPersonally' and method 'onViewClicked'");
    target.signsPersonally = Utils.castView(view, R.id.signsPersonally, "field 'signsPersonally'", RelativeLayout.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTag, "field 'myTag' and method 'onViewClicked'");
    target.myTag = Utils.castView(view, R.id.myTag, "field 'myTag'", LinearLayout.class);
    view2131297196 = view;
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
    // Fails here, before any view is touched, when an earlier unbind has already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed even if the activity object lives on.
    target.paretRela = null;
    target.nameText = null;
    target.finidText = null;
    target.headImg = null;
    target.head = null;
    target.nameTextView = null;
    target.name = null;
    target.myBrithdayText = null;
    target.myBrithday = null;
    target.myAddressText = null;
    target.myAddress = null;
    target.signsPersonally = null;
    target.myTag = null;

    // Removing each listener breaks the link from that view back to target through the anonymous
    // listener.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;

    // Cleared last so the check at the top catches any later call.
    this.target = null;
  }
}
