/*
 * Wraps an inflated layout in an AlertDialog that the class holds, and offers helpers that find
 * child views by resource id and fill them with text, images, a banner carousel, tag labels and
 * lists. Callers build it with a layout and a window size, fill the view through the setters, then
 * show it with setShow or setShowCancel. Both of those also apply the size. The view is inflated
 * in the constructor, so setters work before or after showing. setCalcel closes the inner dialog
 * and stops any countdown started by setTextTimer. Lookups are unchecked: an id missing from the
 * layout causes a NullPointerException, and a view of the wrong type causes a ClassCastException.
 */
package com.peldevel.liveapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.BannerIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class CustomBaseDialog extends Dialog {

    /**
     * Root of the inflated layout; every id-based helper searches inside it.
     */
    private View view;
    /**
     * The dialog that setShow and setShowCancel display and setCalcel closes; it is separate from
     * the Dialog this class extends.
     */
    private AlertDialog dialog;
    /**
     * Applied to the window by setWidth together with height, so it only takes effect once a show
     * method has run.
     */
    private int width;
    private int height;
    /**
     * Null until setTextTimer runs; setCalcel checks for that before cancelling.
     */
    private TimeCount mTimeCount;
    /**
     * Used for inflation, new views and dimension conversion; show and dismiss cast it to
     * Activity.
     */
    private Context mContext;


    public CustomBaseDialog(Context context, int layout, int width,int height ){
        super(context);
        // If the passed context counts as empty under Empty.isEmpty (null does), the application's
        // context is used instead, and that is still cast to Activity in show and dismiss.
        this.mContext = Empty.isEmpty(context) ? MyApplication.getInstance().getmContext() : context;
        // Inflated with no parent, so layout params on the root element are not applied by
        // inflation; the window size comes from setWidth instead.
        view = LayoutInflater.from(mContext).inflate(layout, null);
        this.width = width;
        this.height = height;
        dialog = new AlertDialog.Builder(mContext).setView(view).create();
    }

    /**
     * Shows the dialog so that neither the back key nor an outside touch closes it. Nothing
     * happens for a null or finishing activity, which avoids attaching a window to an activity
     * that is going away.
     */
    public void setShow(Activity activity) {
        if(activity!=null && !activity.isFinishing()){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Sizing runs after show, once the dialog's window has its content installed.
            setWidth();
        }
    }

    /**
     * Same as setShow, except that the back key and outside touches dismiss the dialog.
     */
    public void setShowCancel(Activity activity) {
        if(activity!=null && !activity.isFinishing()){
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            setWidth();
        }
    }

    /**
     * Despite its name, this sets both width and height on the inner dialog's window. The
     * transparent background leaves only the layout's own background visible.
     */
    public void setWidth() {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;
        lp.height=height;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void dismiss() {
        // Closes the Dialog this class extends, not the inner AlertDialog, which setCalcel closes.
        // It then hides the soft keyboard through the activity.
        super.dismiss();
        hideKeyboardClass hideKeyboardClass=new hideKeyboardClass();
        hideKeyboardClass.hideSoftKeyboard((Activity) mContext);
    }

    @Override
    public void show() {
        // Shows the Dialog this class extends, not the inner AlertDialog, then hides the soft
        // keyboard.
        super.show();
        hideKeyboardClass hideKeyboardClass=new hideKeyboardClass();
        hideKeyboardClass.hideSoftKeyboard((Activity) mContext);
    }

    public boolean isShow(){
      // Reports the inner AlertDialog's state, not that of the dialog opened by show().
      return dialog.isShowing();
    }



    public void OnDismissclick(DialogInterface.OnDismissListener listener) {
        // Fires whenever the inner dialog closes, whether through setCalcel or a user cancel in
        // setShowCancel mode.
        dialog.setOnDismissListener(listener);
    }

    public void addViewOnclick(int id, View.OnClickListener listener) {
        view.findViewById(id).setOnClickListener(listener);
    }


    public void setTextTimer(int id){
        TextView btn = (TextView) view.findViewById(id);
         // 60000 ms total with a tick every 1000 ms, so the TextView counts down for 60 seconds.
         // Only the latest timer is kept for setCalcel to cancel.
         mTimeCount = new TimeCount(60000, 1000, btn,mContext);
        mTimeCount.start();
    }


    public void setTextViewScrollingData(int resourceId,String string){
        TextView textView = (TextView) view.findViewById(resourceId);
        // The scrolling movement method lets long text scroll inside a fixed-height TextView, and
        // turning off fading keeps the scrollbar visible.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setScrollbarFadingEnabled(false);
        textView.setText(string);
    }



    public void setTextViewData(int resourceId,String string){
        TextView textView = (TextView) view.findViewById(resourceId);
        textView.setText(string);
    }

    public void setTextViewSpannedData(int resourceId, Spanned spanned){
        TextView textView = (TextView) view.findViewById(resourceId);
        // Keeps spans such as colours or links, which a plain String passed to setTextViewData
        // would not carry.
        textView.setText(spanned);
    }

    public void setTextViewTextStyle(int resourceId,int textStyle){
        TextView textView = (TextView) view.findViewById(resourceId);
        // textStyle is a Typeface style constant such as Typeface.BOLD. The default family is
        // used, so any custom font on the view is replaced.
        textView.setTypeface(Typeface.defaultFromStyle(textStyle));
    }

  public void setBanner(int BannerResourceId,int BannerIndicatorId, List<String> imageUrls){
      final Banner banner = (Banner) view.findViewById(BannerResourceId);
      final BannerIndicatorView bannerIndicatorView= (BannerIndicatorView) view.findViewById(BannerIndicatorId);
      // The indicator gets one cell per URL, e.g. three URLs give three cells; it is updated from
      // page selections below.
      bannerIndicatorView.setCellCount(imageUrls.size());

      // Outline clipping needs API 21, so older devices show the banner with square corners
      // instead of 16 px rounded ones.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
          banner.setOutlineProvider(new ViewOutlineProvider() {
              @Override
              public void getOutline(View view, Outline outline) {
                  outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
              }
          });
          banner.setClipToOutline(true);
      }

      //设置banner样式
      banner.setBannerStyle(0);
      //设置图片加载器
      banner.setImageLoader(new MyImageLoader());
      //设置图片集合
      banner.setImages(imageUrls);
      //设置banner动画效果
      banner.setBannerAnimation(Transformer.Default);
      //设置自动轮播
      banner.isAutoPlay(true);
      //设置轮播时间
      banner.setDelayTime(3000);
      //设置指示器位置（当banner模式中有指示器时）
      banner.setIndicatorGravity(6);
      //banner设置方法全部调用完毕时最后调用
      banner.start();

      // The listener is attached after start(). It passes each selected index straight to the
      // custom indicator so it tracks the visible page.
      banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

          }

          @Override
          public void onPageSelected(int i) {
              bannerIndicatorView.setCurrentPosition(i);
          }

          @Override
          public void onPageScrollStateChanged(int i) {

          }
      });
  }



    /**
     * Adapts the banner library's loader to GlideUtil. The path is cast to String, which matches
     * the URL list that setBanner supplies.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            new GlideUtil().setNoCropImg((String) path,imageView);
        }
    }

    public void stopAutoPlay(int resourceId){
        Banner banner = (Banner) view.findViewById(resourceId);
        // The null check lets callers pass an id that is not in the layout; most other helpers
        // would throw instead.
        if(banner!=null){
            banner.stopAutoPlay();
        }
    }

    public  void setGrilViewData(int resouceId, List<String> list) {
        FlowGroupView flowLayout = (FlowGroupView) view.findViewById(resouceId);
        // Clearing first makes repeated calls replace the labels instead of appending to them; an
        // empty list leaves the group empty.
        flowLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            TextView textview = new TextView(mContext);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Margins are 5 raw pixels, while padding is converted from dp: 4 dp horizontally and
            // 1 dp vertically.
            layoutParams.setMargins(5, 5, 5, 5);
            int padding = new ScaleUtils().dp2px(mContext,1);
            int padding40 = new ScaleUtils().dp2px(mContext,4);
            textview.setPadding(padding40,padding,padding40,padding);
            textview.setLayoutParams(layoutParams);
            textview.setBackgroundResource(R.drawable.label_show_background);
            textview.setText(list.get(i));
            textview.setTextSize(12);
            textview.setTextColor(Color.WHITE);
            flowLayout.addView(textview);
        }
    }


    public String getTextViewData(int resourceId){
       TextView textView = (TextView) view.findViewById(resourceId);
       return textView.getText().toString();
    }

    public TextView getTextView(int resourceId){
        TextView textView = (TextView) view.findViewById(resourceId);
        return textView;
    }

    public EditText getEditView(int resourceId){
        EditText editText = (EditText) view.findViewById(resourceId);
        return editText;
    }

    public String getEditTextData(int resourceId){
        EditText editText = (EditText) view.findViewById(resourceId);
        return editText.getText().toString();
    }

    public void setEditTextData(int resourceId,String string){
        EditText editText = (EditText) view.findViewById(resourceId);
        // Sets the hint, not the text, so getEditTextData does not return this value.
        editText.setHint(string);
    }

    public void setVisibility(int resourceId,int visibility){
        view.findViewById(resourceId).setVisibility(visibility);
    }


    /**
     * 设置圆形加载
     * @param resourceId
     * @param url
     */
    public void setImgViewData(int resourceId, String url,int cornerRadius){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setCircleStrickImg(url, imageView,cornerRadius);
    }


    /**
     * 设置模糊加载
     * @param resourceId
     * @param url
     */
    public void setBlurImgData(int resourceId, String url,int corner){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        // Makes the same GlideUtil call as setImgViewBlurData.
        new GlideUtil().setBlurImg(url, imageView,corner);
    }


    /**
     * 设置不裁剪图片加载
     * @param resourceId
     * @param url
     */
    public void setImgViewNoCircleData(int resourceId, String url){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setNoCropImg(url, imageView);
    }

    /**
     * 设置圆角图片加载
     * @param resourceId
     * @param url
     */
    public void setImgViewGlideRoundData(int resourceId, String url,int corner){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setAllGlideRound(url, imageView,corner);
    }


    /**
     * 设置圆形图片加载
     * @param resourceId
     * @param url
     */
    public void setImgViewCircleData(int resourceId, String url){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setCircleImg(url, imageView);
    }



    /**
     * 设置模糊图片加载
     * @param resourceId
     * @param url
     */
    public void setImgViewBlurData(int resourceId, String url,int corner){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setBlurImg(url, imageView,corner);
    }


    /**
     * 从本地中取图片，加载出来
     * @param resourceId
     * @param LocalResourceId
     */
    public void setImgViewResourceIdData(int resourceId,int LocalResourceId){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        new GlideUtil().setLoaclResourceId(LocalResourceId, imageView);
    }

    public void setImgViewResourceId(int resourceId,int LocalResourceId){
        ImageView imageView = (ImageView) view.findViewById(resourceId);
        // Sets the drawable directly and synchronously, bypassing Glide, unlike
        // setImgViewResourceIdData.
        imageView.setImageResource(LocalResourceId);
    }

    public void setTextViewColor(int resourceId,int color){
        TextView textView = (TextView) view.findViewById(resourceId);
        textView.setTextColor(color);
    }


    public void setRecycViewData(int recycViewResourceId,BaseRecyclerAdapter baseRecyclerAdapter){
        RecyclerView mInRecyclerView = (RecyclerView) view.findViewById(recycViewResourceId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Items are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mInRecyclerView.setLayoutManager(linearLayoutManager);
        mInRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    public void setMyLinearRecycViewData(int recycViewResourceId,BaseRecyclerAdapter baseRecyclerAdapter){
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(recycViewResourceId); //让RecyclerView禁止滚动
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(mContext, 3);
        // Scrolling is turned off before the manager is attached, so the first layout pass already
        // has it disabled.
        mLinearLayoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    public void setCalcel(){
       // Closes the inner dialog, then cancels the countdown so the timer does not keep updating
       // the TextView after the dialog closes. Both null checks allow calling this without a timer
       // having been started.
       if(dialog!=null){
         dialog.dismiss();
       }
        if(mTimeCount!=null){
            mTimeCount.cancel();
        }
    }
}
