/*
 * Builds a collapsing profile header as a CoordinatorLayout: the constructors that take attributes
 * inflate the layout, install its toolbar as the host activity's action bar, look up the child
 * views, and then set the collapsed scrim color from attributes. Callers fill the header through
 * the text, image and visibility setters, which write straight into views found during inflation,
 * and chain the configuration methods, which return this. setBanner drives an image carousel whose
 * loader records each ImageView it fills, and the click handler reads those records to pick an
 * anchor for the full-screen image browser. The window methods change status and navigation bar
 * flags and padding on the activity passed to them.
 */
package com.peldevel.liveapplication.utils.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevel.liveapplication.Activity.InvitedMoneyActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideImageEngine;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.MyMNImageBrowser;
import com.peldevel.liveapplication.utils.SystemView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CoordinatorTabLayout extends CoordinatorLayout {

    /**
     * Must be an AppCompatActivity, because initToolbar casts it to install the toolbar as the
     * support action bar; it is also used to start the share and profile activities.
     */
    private Context mContext;
    private AppBarLayout mAppBarLayout;
    private Toolbar toolbar;
    private ActionBar mActionbar;
    private MagicIndicator mIndicator;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImageView tabImg;
    private OnTabSelectedListener mOnTabSelectedListener;
    private Banner mBanner;
    private ImageView headUrl, headUrlBack,guanZhuImg;
    private TextView priceText, nameText, levelText,idText,loginTimeText,subText,tuhaoText,meiliText,jietongText,jietongTypeText;
    private ImageView levelNameImg,shareImg,sexImg;
    private RelativeLayout headRela;
    private LinearLayout bananaLinear;
    /**
     * Last ImageView the banner loader filled; the banner click handler falls back to it as the
     * browser anchor when none of the recorded views is on screen.
     */
    private ImageView mImageView;
    /**
     * Every ImageView the loader has filled since the last setBanner call, in load order; only
     * setBanner clears it, so it can hold views the pager no longer shows.
     */
    private final List<ImageView> mBannerViews = new ArrayList<>();
    private TextView bannerNumText;


    
    /**
     * Nothing is inflated here, so every view field and mActionbar stay null for an instance built
     * this way.
     */
    public CoordinatorTabLayout(Context context) {
        super(context);
        mContext = context;
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Edit mode is the layout editor preview, where the context need not be an
        // AppCompatActivity, so inflation is skipped; initView has to run before initWidget, which
        // uses the collapsing toolbar that initView finds.
        if (!isInEditMode()) {
            initView(context);
            initWidget(context, attrs);
        }
        
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (!isInEditMode()) {
            initView(context);
            initWidget(context, attrs);
        }
        
    }

    @SuppressLint("WrongViewCast")
    private void initView(Context context) {
        // Attaching the inflated layout to this view makes it a child of this CoordinatorLayout,
        // so initToolbar and the findViewById calls below can only run after this line.
        LayoutInflater.from(context).inflate(R.layout.view_coordinatortablayout, this, true);
        initToolbar();
        mAppBarLayout = (AppBarLayout) findViewById(R.id.mAppBarLayout);

        //禁止AppBarLayout滑动
        mAppBarLayout.post(() -> {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                    ((CoordinatorLayout.LayoutParams)
                            mAppBarLayout.getLayoutParams()).getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        });

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarlayout);
        // 500 ms is how long the scrim color takes to fade in or out when the toolbar crosses the
        // collapse threshold.
        mCollapsingToolbarLayout.setScrimAnimationDuration(500);//contentScrim变色动画时间

        mIndicator = (MagicIndicator) findViewById(R.id.mMagicIndicator);
        tabImg = (ImageView) findViewById(R.id.tabImg);

        mBanner = findViewById(R.id.banner);
        bannerNumText = findViewById(R.id.bannerNumText);

        headRela = findViewById(R.id.headRela);
        bananaLinear = findViewById(R.id.bananaLinear);
        headUrl = findViewById(R.id.headUrl);
        headUrlBack = findViewById(R.id.headUrlBack);
        priceText = (TextView) findViewById(R.id.priceText);
        levelNameImg = findViewById(R.id.levelNameImg);
        nameText = (TextView) findViewById(R.id.nameText);
        levelText = (TextView) findViewById(R.id.levelText);
        guanZhuImg = (ImageView) findViewById(R.id.guanZhuImg);
        idText = (TextView) findViewById(R.id.idText);
        loginTimeText = (TextView) findViewById(R.id.loginTimeText);
        subText = (TextView) findViewById(R.id.subText);

        shareImg = (ImageView) findViewById(R.id.shareImg);
        tuhaoText = (TextView) findViewById(R.id.tuhaoText);
        meiliText = (TextView) findViewById(R.id.meiliText);
        jietongText = (TextView) findViewById(R.id.jietongText);
        jietongTypeText = (TextView) findViewById(R.id.jietongTypeText);
        sexImg = findViewById(R.id.sexImg);
        // Each tap logs the display_share_click event and then opens InvitedMoneyActivity from the
        // host context, with no extras in the intent.
        shareImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "display_share_click");
                Intent intent = new Intent(mContext, InvitedMoneyActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @SuppressLint("ResourceType")
    private void initWidget(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorTabLayout);
        TypedValue typedValue = new TypedValue();
        //默认取主题的colorPrimary
        mContext.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // a.getColor falls back to typedValue.data, which holds the theme colorPrimary with
        // references followed, when the layout leaves attribute index 0 of the
        // CoordinatorTabLayout styleable unset.
        int mContentScrimColor = a.getColor(0, typedValue.data);
        mCollapsingToolbarLayout.setContentScrimColor(mContentScrimColor);
        // recycle hands the TypedArray back for reuse, so a must not be read after this line.
        a.recycle();
    }

    /**
     * The cast makes an AppCompatActivity host a precondition; once the toolbar becomes that
     * activity's action bar, mActionbar is whatever getSupportActionBar returns.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tabImg = findViewById(R.id.tabImg);
        ((AppCompatActivity) mContext).setSupportActionBar(toolbar);
        mActionbar = ((AppCompatActivity) mContext).getSupportActionBar();
    }

    public CoordinatorTabLayout setTitle(String title) {
        // A title set here is replaced whenever the offset listener from setBarLayoutClick fires
        // at either end of the scroll range.
        mActionbar.setTitle(title);
        return this;
    }

    public CoordinatorTabLayout setBarLayoutClick(){
        // verticalOffset is 0 when fully expanded and falls to minus the total scroll range when
        // fully collapsed; values strictly between change nothing, so the title keeps whatever the
        // last end state set. With a 400 px range, offset 0 clears the title, -400 shows the
        // current text of nameText, and -200 leaves the title as it was.
        AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
            if(verticalOffset == 0){
                //认为是展开的
                mActionbar.setTitle("");
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //认为是折叠
                mActionbar.setTitle(nameText.getText().toString());
                // This collapsed scrim color replaces the one set from attributes in initWidget
                // and is not restored on expanding, so it stays for every later collapse.
                mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(mContext, R.color.color_242A37));//展开时透明折叠时黑色
            }
        };
        // Each call registers one more listener and none is ever removed, so calling this twice
        // runs the logic twice per offset change.
        mAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        return this;
    }

    public CoordinatorTabLayout setupWithViewPager(CommonNavigator commonNavigator, ViewPager viewPager) {
        // The navigator is set before binding; the helper then forwards the pager's scroll and
        // page-selection events to the indicator, which passes them to this navigator.
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
        return this;
    }

    /**
     * 获取ActionBar
     * @return mActionbar
     */
    public ActionBar getActionBar(){
        return mActionbar;
    }

    //填充文字
    public void setNameText(String name){
        nameText.setText(name);
    }

    public void setLevelText(String levelname){
        levelText.setText(levelname);
    }

    public void setIdText(String id){
        idText.setText(id);
    }

    public void setLoginTimeText(String loginTime){
        loginTimeText.setText(loginTime);
    }

    public void setSubText(String title){
        subText.setText(title);
    }

    public void setTuhaoText(String title){
        tuhaoText.setText(title);
    }

    public void setMeiliText(String title){
        meiliText.setText(title);
    }

    public void setJietongText(int identity,String title1, String title2){
        // identity 1 shows title2 with the first fixed label; any other identity, including 0,
        // shows title1 with the second label.
        if (identity == 1){
            jietongText.setText(title2);
            jietongTypeText.setText("送出礼物");
        }else {
            jietongText.setText(title1);
            jietongTypeText.setText("接通率");
        }
    }

    public void setSex(int sexId){
        // 1 selects the boy image; every other value, including 0 or an unknown code, selects the
        // girl image.
        if (sexId==1){
            sexImg.setImageResource(R.mipmap.boy);
        }else {
            sexImg.setImageResource(R.mipmap.girl);
        }
    }


    public void setSexText(int identity,String guardUserId){
        // identity 1 reveals headRela and makes a tap on it open ScrollingActivity with
        // guardUserId under the userId extra; any other value reveals bananaLinear instead.
        // Neither branch hides the other view, and a later call with identity 1 replaces the
        // earlier click listener.
        if (identity == 1){
            headRela.setVisibility(VISIBLE);
            headRela.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ScrollingActivity.class);
                    intent.putExtra("userId",guardUserId);
                    mContext.startActivity(intent);

                }
            });

        }else {
            bananaLinear.setVisibility(VISIBLE);
        }
    }


    public void setHeadUrl(String headUrlTxt){
        // An empty URL hides both the avatar and its backing view; a later non-empty call only
        // loads the circular image and does not make them visible again.
        if (Empty.isEmpty(headUrlTxt)){
            headUrlBack.setVisibility(GONE);
            headUrl.setVisibility(GONE);
        }else {
            new GlideUtil().setCircleImg(headUrlTxt, headUrl);
        }
    }

    public void setPriceText(String title1){
        priceText.setText(title1);
    }

    public void setLevelNameImg(String levelNameImgUrl){
        // An empty URL hides the level image, and a later URL loads into it without restoring its
        // visibility.
        if (!Empty.isEmpty(levelNameImgUrl)){
            new GlideUtil().setImg(levelNameImgUrl,levelNameImg);
        }else {
            levelNameImg.setVisibility(GONE);
        }
    }

    public void setHeadImg(String headTxt){
        // Loads into the same avatar view as setHeadUrl, but with no empty check and no change to
        // visibility.
        new GlideUtil().setCircleImg(headTxt,headUrl);
    }

    public void setguanZhuImg(int isImg){
        // The int is passed unchanged to GlideUtil.setLoaclImg for the follow image.
        new GlideUtil().setLoaclImg(isImg,guanZhuImg);
    }

    //设置轮播图
    public void setBanner(final List<String> mBannerList){
        // Clearing first drops views recorded for the previous image list; the loader refills
        // mBannerViews as the banner fills its pages.
        mBannerViews.clear();
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new MyImageLoader());
        //设置图片集合
        mBanner.setImages(mBannerList);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // The counter starts on the first image before any page event: with 4 URLs it reads 1/4,
        // and an empty list shows 1/0.
        bannerNumText.setText("1/"+mBannerList.size());
        //设置页面变化监听
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index is treated as zero-based, so the counter shows i+1: index 2 of 4
                // images shows 3/4.
                bannerNumText.setText(i+1+"/"+mBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置监听器
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The browser gets its own ArrayList of the same URLs in the same order, so the
                // clicked position picks the matching entry in it.
                ArrayList<String> browserList = new ArrayList<>();
                for (int i = 0; i < mBannerList.size(); i++) {
                    browserList.add(mBannerList.get(i));
                }

                GlideImageEngine imageEngine = new GlideImageEngine();
                // Anchors to the loaded view currently on screen, falling back to the view the
                // loader filled most recently, which stays null if nothing has loaded yet. Pages
                // the pager has removed are detached, and getGlobalVisibleRect alone reports them
                // visible, so isShown skips them.
                ImageView anchorView = mImageView;
                for (ImageView view : mBannerViews) {
                    if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                        anchorView = view;
                        break;
                    }
                }
                MyMNImageBrowser.with(mContext)
                        .setCurrentPosition(position)
                        //引入适配器
                        .setImageEngine(imageEngine)
                        //设置浏览的图片集合
                        .setImageList(browserList)
                        // 显示
                        .show(anchorView);
            }
        });
        //开始轮播
        mBanner.start();
    }
    public void stopAutoPlay(){
        // mBanner is null on instances built with the one-argument constructor or in edit mode,
        // where nothing was inflated.
        if (mBanner!=null){
            //控制暂停轮播
            mBanner.stopAutoPlay();
        }


    }
    private class MyImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each page load overwrites mImageView and appends to mBannerViews, so one view can
            // appear more than once if the banner fills it again; the String cast holds because
            // setBanner only passes a List<String>.
            mImageView = imageView;
            mBannerViews.add(imageView);
            new GlideUtil().setNoCropImg((String) path,imageView);
        }
    }

    public CoordinatorTabLayout addOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
        return this;
    }

    public CoordinatorTabLayout setOnTabImgClick(OnClickListener click) {
        tabImg.setOnClickListener(click);
        return this;
    }

    public CoordinatorTabLayout setOnGuanZhuImgClick(OnClickListener click) {
        guanZhuImg.setOnClickListener(click);
        return this;
    }

    /**
     * Set button visibility state.
     *
     * @param visibility visibility.
     * @return Tablayout.
     */
    public CoordinatorTabLayout setGuanzhuImgVisibility(int visibility) {
        guanZhuImg.setVisibility(visibility);
        return this;
    }

    /**
     * Set button visibility state.
     *
     * @param visibility visibility.
     * @return Tablayout.
     */
    public CoordinatorTabLayout setTabImgVisibility(int visibility) {
        tabImg.setVisibility(visibility);
        return this;
    }

    /**
     * Translucent status bar
     */
    public CoordinatorTabLayout setTranslucentStatusBar(@NonNull Activity activity) {
        // Below API 19 nothing changes. From 21 the status bar is painted transparent and the
        // layout flags let the content draw beneath it; on 19 and 20 only the translucent-status
        // window flag is used.
        if (Build.VERSION.SDK_INT < 19) {
            return this;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            //  活动布局可以延伸到状态栏
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

    /**
     *设置ToolBar返回键显示
     */
    public CoordinatorTabLayout setBackEnable(Boolean isBack) {
        // isBack is unboxed before mActionbar is checked, so a null Boolean throws; false leaves
        // the action bar as it is and does not hide an up button already shown.
        if (isBack && mActionbar != null){
            mActionbar.setDisplayHomeAsUpEnabled(true);
            mActionbar.setHomeAsUpIndicator(R.mipmap.newback);
        }
        return this;
    }

    /**
     *设置状态栏透明状态（全面屏）
     */
    public CoordinatorTabLayout setTranslucentNavigationBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return this;
        }
        // Top padding is half the status bar height through a right shift by one: a 72 px bar
        // gives 36 px.
        toolbar.setPadding(0, new SystemView().getStatusBarHeight(activity)>>1, 0, 0);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // On 21 and later the navigation bar is translucent, so content would draw under it;
            // padding the bottom of the content view by the navigation bar height keeps it clear,
            // and that height is 0 on devices with hardware keys.
            activity.getWindow().getDecorView().findViewById(android.R.id.content)
                    .setPadding(0, 0, 0, getNavigationBarHeight(activity));
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //给Toolbar增加顶部外边距
        if (toolbar!=null){
            // The margin is changed on the existing params object, so it takes effect at the next
            // layout; each call adds another 10 px, so two calls leave the toolbar 20 px lower.
            MarginLayoutParams mlp = (MarginLayoutParams) toolbar.getLayoutParams();
            mlp.setMargins(mlp.leftMargin, mlp.topMargin+10, mlp.rightMargin, mlp.bottomMargin);
        }

        return this;
    }
    
    //获取虚拟按键的高度，有实体菜单键或返回键时为0
    public int getNavigationBarHeight(@NonNull Activity activity) {
        // Either a permanent menu key or a hardware back key counts as physical navigation, and
        // then 0 is returned without reading resources.
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = getResources();
            // The height comes from the platform's own dimen resource through this view's
            // Resources; if the name were not found, resourceId would be 0 and
            // getDimensionPixelSize would throw Resources.NotFoundException.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    public CoordinatorTabLayout setTabMode(int mode) {
        return this;
    }
    

    
}
