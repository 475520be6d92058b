/*
 * Binds twenty-four views of an EditMessageActivity layout to fields of that activity and routes
 * clicks on fourteen of them to its onViewClicked method, acting as a ButterKnife Unbinder. The
 * constructor walks the layout in a fixed order. Each view is found by resource id and cast to the
 * field's declared type. Each clickable view also gets a debouncing listener and is remembered in
 * a matching clickable field. unbind reverses this: it nulls every target field, detaches each
 * remembered listener and clears the target, after which a second unbind throws.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldevel.liveapplication.R;

public class EditMessageActivity_ViewBinding<T extends EditMessageActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each clickable field mirrors one view that received a listener in the constructor. It exists
   * so unbind can call setOnClickListener(null) on that exact view.
   */
  private View clickableFinishImg;
  private View clickableVifyLinear;
  private View clickableNameRela;
  private View clickableSexRela;
  private View clickableMyBrithdayRela;
  private View clickableLocationRela;
  private View clickableMySubRela;
  private View clickableHeadUrlImgClick;
  private View clickableMyHeightRela;
  private View clickableMyHeavyRela;
  private View clickableMyWorkRela;
  private View clickableMyFeelingsRela;
  private View clickablePictureRule;
  private View clickableSaveText;

  /**
   * Marked for the UI thread because it touches views and sets listeners, which Android allows
   * only on the main thread.
   */
  @UiThread
  public EditMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing, so it names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.finishImg, "field 'finishImg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout that uses another widget
    // class for this id fails at bind time instead of at first use.
    target.finishImg = Utils.castView(view, R.id.finishImg, "field 'finishImg'", ImageView.class);
    clickableFinishImg = view;
    // Clicks are passed on with the view itself, so the single onViewClicked handler must branch
    // on the view to know which of the fourteen clickable views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headUrlImg gets no listener; clicks in that area are taken by the separate headUrlImgClick
    // view bound further down.
    target.headUrlImg = Utils.findRequiredViewAsType(source, R.id.headUrlImg, "field 'headUrlImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vifyLinear, "field 'vifyLinear' and method 'onViewClicked'");
    target.vifyLinear = Utils.castView(view, R.id.vifyLinear, "field 'vifyLinear'", LinearLayout.class);
    clickableVifyLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is only stored; its adapter and contents are left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Most profile items pair a text field with a clickable row, for example nameText with
    // nameRela, and only the row is given a listener.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nameRela, "field 'nameRela' and method 'onViewClicked'");
    target.nameRela = Utils.castView(view, R.id.nameRela, "field 'nameRela'", RelativeLayout.class);
    clickableNameRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sexText, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexRela, "field 'sexRela' and method 'onViewClicked'");
    target.sexRela = Utils.castView(view, R.id.sexRela, "field 'sexRela'", RelativeLayout.class);
    clickableSexRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBrithdayText = Utils.findRequiredViewAsType(source, R.id.myBrithdayText, "field 'myBrithdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myBrithdayRela, "field 'myBrithdayRela' and method 'onViewClicked'");
    target.myBrithdayRela = Utils.castView(view, R.id.myBrithdayRela, "field 'myBrithdayRela'", RelativeLayout.class);
    clickableMyBrithdayRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locationRela, "field 'locationRela' and method 'onViewClicked'");
    target.locationRela = Utils.castView(view, R.id.locationRela, "field 'locationRela'", RelativeLayout.class);
    clickableLocationRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mySubRela is bound as a clickable row with no companion text field, unlike the rows around
    // it.
    view = Utils.findRequiredView(source, R.id.mySubRela, "field 'mySubRela' and method 'onViewClicked'");
    target.mySubRela = Utils.castView(view, R.id.mySubRela, "field 'mySubRela'", RelativeLayout.class);
    clickableMySubRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headUrlImgClick, "field 'headUrlImgClick' and method 'onViewClicked'");
    target.headUrlImgClick = Utils.castView(view, R.id.headUrlImgClick, "field 'headUrlImgClick'", ImageView.class);
    clickableHeadUrlImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myHeightText = Utils.findRequiredViewAsType(source, R.id.myHeightText, "field 'myHeightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myHeightRela, "field 'myHeightRela' and method 'onViewClicked'");
    target.myHeightRela = Utils.castView(view, R.id.myHeightRela, "field 'myHeightRela'", RelativeLayout.class);
    clickableMyHeightRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myHeavyText = Utils.findRequiredViewAsType(source, R.id.myHeavyText, "field 'myHeavyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myHeavyRela, "field 'myHeavyRela' and method 'onViewClicked'");
    target.myHeavyRela = Utils.castView(view, R.id.myHeavyRela, "field 'myHeavyRela'", RelativeLayout.class);
    clickableMyHeavyRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWorkText = Utils.findRequiredViewAsType(source, R.id.myWorkText, "field 'myWorkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myWorkRela, "field 'myWorkRela' and method 'onViewClicked'");
    target.myWorkRela = Utils.castView(view, R.id.myWorkRela, "field 'myWorkRela'", RelativeLayout.class);
    clickableMyWorkRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFeelingsText = Utils.findRequiredViewAsType(source, R.id.myFeelingsText, "field 'myFeelingsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myFeelingsRela, "field 'myFeelingsRela' and method 'onViewClicked'");
    target.myFeelingsRela = Utils.castView(view, R.id.myFeelingsRela, "field 'myFeelingsRela'", RelativeLayout.class);
    clickableMyFeelingsRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pictureRule is checked as a LinearLayout, while nine of the clickable rows are checked as
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.pictureRule, "field 'pictureRule' and method 'onViewClicked'");
    target.pictureRule = Utils.castView(view, R.id.pictureRule, "field 'pictureRule'", LinearLayout.class);
    clickablePictureRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // saveText is the last view bound; an exception from any earlier lookup leaves the later
    // fields unset and their listeners unattached.
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    clickableSaveText = view;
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
    // Throwing here instead of returning makes a double release show up as a crash rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the bound views; the order follows the
    // constructor's binding order.
    target.finishImg = null;
    target.headUrlImg = null;
    target.vifyLinear = null;
    target.recyclerView = null;
    target.nameText = null;
    target.nameRela = null;
    target.sexText = null;
    target.sexRela = null;
    target.myBrithdayText = null;
    target.myBrithdayRela = null;
    target.locationText = null;
    target.locationRela = null;
    target.mySubRela = null;
    target.headUrlImgClick = null;
    target.myHeightText = null;
    target.myHeightRela = null;
    target.myHeavyText = null;
    target.myHeavyRela = null;
    target.myWorkText = null;
    target.myWorkRela = null;
    target.myFeelingsText = null;
    target.myFeelingsRela = null;
    target.pictureRule = null;
    target.saveText = null;

    // Each listener holds the target through its doClick, so detaching it breaks the link from the
    // view back to the activity.
    clickableFinishImg.setOnClickListener(null);
    clickableFinishImg = null;

    clickableVifyLinear.setOnClickListener(null);
    clickableVifyLinear = null;

    clickableNameRela.setOnClickListener(null);
    clickableNameRela = null;

    clickableSexRela.setOnClickListener(null);
    clickableSexRela = null;

    clickableMyBrithdayRela.setOnClickListener(null);
    clickableMyBrithdayRela = null;

    clickableLocationRela.setOnClickListener(null);
    clickableLocationRela = null;

    clickableMySubRela.setOnClickListener(null);
    clickableMySubRela = null;

    clickableHeadUrlImgClick.setOnClickListener(null);
    clickableHeadUrlImgClick = null;

    clickableMyHeightRela.setOnClickListener(null);
    clickableMyHeightRela = null;

    clickableMyHeavyRela.setOnClickListener(null);
    clickableMyHeavyRela = null;

    clickableMyWorkRela.setOnClickListener(null);
    clickableMyWorkRela = null;

    clickableMyFeelingsRela.setOnClickListener(null);
    clickableMyFeelingsRela = null;

    clickablePictureRule.setOnClickListener(null);
    clickablePictureRule = null;

    clickableSaveText.setOnClickListener(null);
    clickableSaveText = null;


    // Cleared last, so the null check at the top catches any later call to unbind.
    this.target = null;
  }
}
