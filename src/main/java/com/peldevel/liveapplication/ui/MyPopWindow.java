/*
 * Wraps a bottom-anchored popup built from a layout resource and offers helpers that find views in
 * its content by id and fill, style or read them. Call setPopupWindow first: it creates the window
 * and, through the initView override, captures the content view that every lookup helper searches.
 * setPopWindowLocation then shows the popup and dims the host activity by lowering its window
 * alpha, and the dismiss listener installed in initWindow restores full opacity. Selection state
 * for the grid of choices (chosen id and commit flag) is kept in fields so callers can read it
 * after the user taps.
 */
package com.peldevel.liveapplication.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.PKHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.TextviewAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.CommonPopupWindow;
import com.peldevel.liveapplication.utils.FlowGroupView;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;

import java.util.List;

public class MyPopWindow {
    Activity mContext;
    /**
     * Null until setPopupWindow runs, so every method that touches it must be called after that.
     */
    private CommonPopupWindow window;

    private View parent;

    private float alpha = 0.7f;// 屏幕透明度 0.0-1.0 1表示完全不透明

    private float Height = 0.4f;// popupwindow高度和屏幕高度比列

    /**
     * Content view of the popup, assigned only inside the initView override; the id-based helpers
     * below read from it and rely on that override having run.
     */
    View view;
    /**
     * Holds the most recent timer from setTextViewTimerData so setCountDownTimerCancel can stop
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Category id of the grid item last tapped in setGrilTextViewData; null until a tap happens.
     */
    private String jubaoWhy;
    private boolean isCommit;
    private int layoutRes;


    public MyPopWindow(View parentView, Activity context, int layoutId) {
        parent = parentView;
        mContext = context;
        layoutRes = layoutId;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getHeight() {
        return Height;
    }

    public void setHeight(float height) {
        Height = height;
    }

    /**
     * Needs setPopupWindow to have run. The show step is skipped while the activity is finishing,
     * but the dimming below is still applied.
     */
    public void setPopWindowLocation(){
        //设置PopupWindow进入和退出动画
        window.getPopupWindow().setAnimationStyle(R.style.animTranslate);
        if (!mContext.isFinishing()) {
            window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // Dims the whole activity by lowering its window alpha (0.7 by default); the dismiss
        // listener resets it to 1.0.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha;

        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mContext.getWindow().setAttributes(params);
    }

    public void setPopupWindow(float height) {

        DisplayMetrics dm = new DisplayMetrics();
        (mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightWidh=0;
        // Positive values are a fraction of screen height, e.g. 0.4 on a 1920 px display gives 768
        // px. Negative values fill the parent, and zero wraps the content.
        if (height > 0){
            heightWidh = (int) (dm.heightPixels * height);
        }else if (height < 0){
            heightWidh = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            heightWidh = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window = new CommonPopupWindow(mContext,layoutRes,
                ViewGroup.LayoutParams.MATCH_PARENT, heightWidh) {
            @Override
            protected void initView() {
                view = getContentView();
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores the activity to full opacity when the popup closes. Calling
                // setOnDismissListener later replaces this listener, so the reset then no longer
                // happens on dismiss.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        //恢复屏幕透明度
                        if ( mContext != null){
                            WindowManager.LayoutParams attributes = (mContext).getWindow().getAttributes();
                            attributes.alpha = 1.0f;
                            mContext.getWindow().setAttributes(attributes);
                        }
                    }
                });
            }

        };
    }

    /**
     * Returns true only while the popup is showing, false otherwise.
     */
    public boolean isWindowNull(){
        if(!window.getPopupWindow().isShowing()) {
            return false;
        }
        return true;
    }

    /**
     * Resizes an already-built popup to full width and the given fraction of screen height; unlike
     * setPopupWindow, zero or negative values are not mapped to wrap or match.
     */
    public void setWindowWidthHeigh(float height){
        DisplayMetrics dm = new DisplayMetrics();
        (mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.getPopupWindow().update(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * height));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
        window.getPopupWindow().setOnDismissListener(onDismissListener);
    }

    public void setCountDownTimerCancel(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Dismissing fires the current dismiss listener, which by default restores the activity alpha.
     */
    public void destoryWindow() {
        if (window.getPopupWindow() != null && window.getPopupWindow().isShowing()) {
            window.getPopupWindow().dismiss();
        }
    }

    public void addViewOnclick(int id, View.OnClickListener listener){
        view.findViewById(id).setOnClickListener(listener);
    }

    public void addExitViewOnclick(int id, TextView.OnEditorActionListener listener){
        ((EditText)view.findViewById(id)).setOnEditorActionListener(listener);
    }

    /**
     * True when the field's text is the empty string; whitespace counts as content.
     */
    public boolean isExitViewEmpty(int id){
        if (((EditText)view.findViewById(id)).getText().toString().isEmpty()){
            return true;
        }else {
            return false;
        }
    }

    public void setTextViewData(int id ,String data){
        ((TextView)view.findViewById(id)).setText(data);
    }

    /**
     * Parses the text as an int and returns true only when it lies strictly between min and max:
     * with min 0 and max 10, "5" gives true while "0" and "10" give false. Text that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public boolean textViewIsEmpty(int id,int min,int max){
        TextView view = (TextView) this.view.findViewById(id);
        if ( min < Integer.parseInt(view.getText().toString()) && max > Integer.parseInt(view.getText().toString())){
            return true;
        }
        return false;
    }

    /**
     * Appends the given text, wrapped in a coloured HTML font tag, to a string resource and
     * renders the result with Html.fromHtml.
     */
    public void setTextViewTimesData(int id ,String data){
        ((TextView)view.findViewById(id)).
                setText(Html.fromHtml(mContext.getString(R.string.staronetishi) + "<font color=\"#BB43EF\">"+"限时"+data+"。"+"</font>"));
    }

    public void setprogressBarData(int id,int mMax,int progress){
        ProgressBar verticalProgressBar = (ProgressBar) view.findViewById(id);
        verticalProgressBar.setMax(mMax);
        verticalProgressBar.setProgress(progress);
    }

    /**
     * Counts down in one-second ticks and dismisses the popup when time runs out.
     */
    public void setTextViewTimerData(int id,long millis){
        TextView cancelRefuse = (TextView) view.findViewById(id);
        countDownTimer  =  new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left, zero-padded below ten: 7400 ms remaining gives 7,
                // shown as "(07s)".
                cancelRefuse.setText("拒绝" +"("+(l/1000 < 10 ? "0" : "")+ l/1000+"s"+")");
            }

            @Override
            public void onFinish() {
                destoryWindow();
            }
        }.start();
    }

    public String getEditTextData(int id){
        return ((EditText)view.findViewById(id)).getText().toString();
    }

    public String getTextViewData(int id){
        return ((TextView)view.findViewById(id)).getText().toString();
    }

    public void setEditTextData(int id ,String data){
        ((EditText)view.findViewById(id)).setText(data);
    }

    /**
     * colors is a colour resource id resolved through ContextCompat, not an ARGB value.
     */
    public void setTextViewColor(int id,int colors){
        ((TextView)view.findViewById(id)).setTextColor(ContextCompat.getColor(this.mContext,colors));
    }

    public void setImgViewVisibility(int id,int visib){
        ((ImageView)view.findViewById(id)).setVisibility(visib);
    }

    public void setLinearVisibility(int id,int visib){
        ((LinearLayout)view.findViewById(id)).setVisibility(visib);
    }

    public void setRecycViewData(int verticalRecyclerViewPK, PKHeaderFooterAdapter pkHeaderFooterAdapter) {
        RecyclerView receycleView = (RecyclerView) view.findViewById(verticalRecyclerViewPK);
        receycleView.setLayoutManager(new MyLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL));
        receycleView.setAdapter(pkHeaderFooterAdapter);
    }

    /**
     * Uses an XRecyclerView with both pull-to-refresh and load-more turned off, so it behaves as a
     * plain list.
     */
    public void setBaseRecyclerData(int recyclerViewId, BaseRecyclerAdapter adapter,int spanCount) {
        XRecyclerView receycleView = (XRecyclerView) view.findViewById(recyclerViewId);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext, spanCount);
        receycleView.setLoadingMoreEnabled(false);
        receycleView.setPullRefreshEnabled(false);
        receycleView.setLayoutManager(layoutManager);
        receycleView.setAdapter(adapter);
    }

    /**
     * Same as setBaseRecyclerData but for a standard RecyclerView, so there are no refresh or
     * load-more switches to clear.
     */
    public void setRecyclerViewBaseRecyclerData(int recyclerViewId, BaseRecyclerAdapter adapter,int spanCount) {
        RecyclerView receycleView = (RecyclerView) view.findViewById(recyclerViewId);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext, spanCount);
        receycleView.setLayoutManager(layoutManager);
        receycleView.setAdapter(adapter);
    }



    public void setSwipeRefreshLayout(int swipeRefreshLayoutId,SwipeRefreshLayout.OnRefreshListener listener) {
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(swipeRefreshLayoutId);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * visible is a View visibility constant applied to the empty-state layout; nodataText is the
     * id of the TextView that receives the message.
     */
    public void setNoData(int noDataLayout,int visible,int nodataText,String no_data){
        RelativeLayout noData = (RelativeLayout)view.findViewById(noDataLayout);
        TextView nullbage = (TextView)view.findViewById(nodataText);
            noData.setVisibility(visible);
            nullbage.setText(no_data);
    }

    public void setVisibility(int id,int visibility){
        ((RelativeLayout)view.findViewById(id)).setVisibility(visibility);
    }

    /**
     * An adapter already attached to a RecyclerView has observers, so the first call sets the
     * layout manager and adapter, and later calls only refresh the data. Load-more stays on and
     * pull-to-refresh stays off.
     */
    public void setRecycViewLoadingData(int wanKaListId, BaseRecyclerAdapter baseRecyAdapter, XRecyclerView.LoadingListener loadingListener) {
        XRecyclerView receycleView = (XRecyclerView) view.findViewById(wanKaListId);
        if (!baseRecyAdapter.hasObservers()) receycleView.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL));
        receycleView.setLoadingMoreEnabled(true);
        receycleView.setPullRefreshEnabled(false);
        receycleView.setLoadingListener(loadingListener);
        receycleView.setLoadingMoreProgressStyle(25);
        if(!baseRecyAdapter.hasObservers()) {
            receycleView.setAdapter(baseRecyAdapter);
        }else {
            baseRecyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The null check lets this run against layouts that have no view with this id.
     */
    public void setRecycViewLoadingComplete(int id){
        SwipeRefreshLayout receycleView = (SwipeRefreshLayout) view.findViewById(id);
        if (receycleView!=null) receycleView.setRefreshing(false);
    }

    /**
     * Ends the XRecyclerView load-more state after a page arrives; does nothing if the id is not
     * in the layout.
     */
    public void setXRecyclerViewLoadingComplete(int idId){
        XRecyclerView receycleView = (XRecyclerView) view.findViewById(idId);
        if(receycleView!=null) receycleView.loadMoreComplete();
    }

    /**
     * Loads the image from a string source into a circular image through GlideUtil.
     */
    public void setImgViewData(int id,String data){
        ImageView imgView = (ImageView) view.findViewById(id);
        new GlideUtil().setCircleImg(data,imgView);

    }

    public void setImgViewStrickData(int id,String data,int colors){
        ImageView imgView = (ImageView) view.findViewById(id);
        new GlideUtil().setCircleStrickImg(data,imgView,colors);
    }

    public void setNoCropImgViewData(int id,String data){
        ImageView imgView = (ImageView) view.findViewById(id);
        // Skips loading for an empty string and leaves the current image in place; a null string
        // throws here.
        if (!data.isEmpty()) new GlideUtil().setNoCropImg(data,imgView);
    }

    public void setBackground(int id,int data){
        ((LinearLayout)view.findViewById(id)).setBackgroundResource(data);
    }

    /**
     * Overload taking a drawable resource id instead of a string.
     */
    public void setImgViewData(int id,int data){
        ImageView imgView = (ImageView) view.findViewById(id);
        new GlideUtil().setLoaclImg(data,imgView);
    }

    public void setImgViewPathData(int id,String imgPath){
        ImageView imgView = (ImageView) view.findViewById(id);
        new GlideUtil().setLocalPahtImg(imgPath,imgView,16);
    }

    /**
     * Makes a single-choice grid: a tap marks only the tapped item selected, records its category
     * id, sets the commit flag and switches the commit button to its active background and white
     * text. When the isCommit argument is false, the button starts in its inactive style and the
     * flag is cleared. When it is true, the button keeps its layout styling.
     */
    public void setGrilTextViewData(int viewId,int textViewId,List<jubaoBean> adapterTextView,boolean isCommit){
        GridView gridView = (GridView)view.findViewById(viewId);
        TextView jubaoCommit = (TextView)view.findViewById(textViewId);
        TextviewAdapter textviewAdapter = new TextviewAdapter(mContext, adapterTextView);
        gridView.setAdapter(textviewAdapter);
        // Inside this lambda, parent and view are the click callback's parameters and shadow the
        // fields of the same names.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < adapterTextView.size(); i++) {
                if (i == position){
                    adapterTextView.get(i).setSelect(true);
                    jubaoWhy = adapterTextView.get(i).getCateId();
                    // Uses this. because the method parameter isCommit shadows the field.
                    this.isCommit = true;
                    jubaoCommit.setBackgroundResource(R.mipmap.jubaocomit);
                    jubaoCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }else{
                    adapterTextView.get(i).setSelect(false);
                }
            }
            // Redraws the grid so the changed selected flags show up on every item.
            textviewAdapter.notifyDataSetChanged();
        });

        if(!isCommit) {
            this.isCommit = false;
            jubaoCommit.setBackgroundResource(R.mipmap.jubaocommitf);
            jubaoCommit.setTextColor(ContextCompat.getColor(mContext, R.color.color_80ffffff));
        }

    }

    /**
     * Rebuilds the flow layout from scratch, one styled label per string, so repeated calls do not
     * pile up old labels.
     */
    public void setGrilViewData(int viewId,List<String> tlabel){
            FlowGroupView flowLayout = (FlowGroupView) view.findViewById(viewId);
            flowLayout.removeAllViews();
            for (int i = 0; i < tlabel.size(); i++) {
                TextView tv = new TextView(this.mContext);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, unlike the padding below, which is converted from
                // dp.
                layoutParams.setMargins(5, 5, 5, 5);
                int padddingH = new ScaleUtils().dp2px(this.mContext, 1);
                int padddingw = new ScaleUtils().dp2px(this.mContext, 4);
                tv.setPadding(padddingw, padddingH, padddingw, padddingH);
                tv.setLayoutParams(layoutParams);
                tv.setBackgroundResource(R.drawable.label_show_background);
                tv.setText(tlabel.get(i));
                tv.setTextSize(12);
                tv.setTextColor(Color.WHITE);
                flowLayout.addView(tv);
            }

    }

    /**
     * Null until an item in the grid from setGrilTextViewData has been tapped.
     */
    public String getJubaoWhy(){
        return jubaoWhy;
    }

    /**
     * Lets callers clear or set the commit flag outside the grid's click handling; it does not
     * restyle the commit button.
     */
    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    public boolean isCommit(){
        return isCommit;
    }

    public boolean isShow(){
        return window.getPopupWindow().isShowing();
    }
}
