/*
 * A CoordinatorLayout that inflates a collapsing header holding an image carousel, an animated
 * background, a scrolling message view and a tab indicator, and offers setup calls that an
 * Activity can chain. The two- and three-argument constructors inflate the layout, cache its child
 * views in fields and tint the collapsing toolbar's scrim. The host then calls setupWithViewPager,
 * setTranslucentStatusBar, setBanner and changeColor. setBanner turns banner records into carousel
 * images and click-through intents. changeColor is called once per gift record: it builds a
 * colored, clickable line, loads the gift icon asynchronously and appends the finished line to the
 * shared info list, which goes to the message view once its size equals the record count.
 */
package com.peldevel.liveapplication.utils.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getTVBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.MarqueeView;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.MyNoImageLoader;
import com.peldevel.liveapplication.utils.SVGAParserLooper;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Child views are looked up by id from R.layout.yue_view_coordinatortablayout, so every id used in
 * initView must exist in that layout or the cast or the later calls fail.
 */
public class YueCoordinatorTabLayout extends CoordinatorLayout {
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private MagicIndicator mIndicator;
    private Context mContext;
    private OnTabSelectedListener mOnTabSelectedListener;
    private Banner mBanner;
    private SVGAImageView backImg;
    private MarqueeView messageText;
    private LinearLayout TVLinear;
    private TextView TVText;
    /**
     * Collects one finished line per changeColor call, in the order the icon loads complete; the
     * same list instance is passed to the message view.
     */
    List<SpannableString> info;
    private AppBarLayout mappBarLayout;

    private boolean isAppBarLayoutOpen = true;

    private boolean isAppBarLayoutClose;

    /**
     * Only the two- and three-argument constructors inflate the layout, so with this one every
     * view field stays null.
     */
    public YueCoordinatorTabLayout(Context context) {
        super(context);
        mContext = context;
    }

    public YueCoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // In the layout editor preview, inflation and attribute reading are skipped and the view
        // shows as an empty CoordinatorLayout.
        if (isInEditMode()) {
            return;
        }
        initView(context);
        initWidget(context ,attrs);
    }

    public YueCoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        initView(context);
        initWidget(context ,attrs);
    }
    /**
     * Must run before initWidget, which dereferences mCollapsingToolbarLayout found here.
     */
    @SuppressLint("WrongViewCast")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.yue_view_coordinatortablayout, this, true);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarlayout);
        mCollapsingToolbarLayout.setScrimAnimationDuration(500);
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mBanner = findViewById(R.id.banner);
        backImg = findViewById(R.id.backImg);
        messageText= findViewById(R.id.messageText);
        TVLinear= findViewById(R.id.TVLinear);
        TVText= findViewById(R.id.TVText);
        // setFlags replaces the whole flag set rather than adding to it, so anti-aliasing is
        // switched back on in the next line.
        TVText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        TVText.getPaint().setAntiAlias(true); //抗锯齿
        mappBarLayout= findViewById(R.id.mAppBarLayout);
        info = new ArrayList<>();
    }

    public AppBarLayout getAppBarLayout(){

        return mappBarLayout;
    }

    /**
     * Reads the first attribute of the CoordinatorTabLayout styleable as the scrim color, falling
     * back to the theme's colorPrimary when the XML does not set it.
     */
    @SuppressLint("ResourceType")
    private void initWidget(Context context,AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorTabLayout);

        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // typedValue.data holds the resolved colorPrimary value and is used only as the default.
        int contentScrimColor = ta.getColor(0, typedValue.data);
        mCollapsingToolbarLayout.setContentScrimColor(contentScrimColor);
        // The TypedArray is recycled after its single read, so no attribute may be read from ta
        // below this line.
        ta.recycle();
    }

    /**
     * The navigator must be set before binding so that ViewPagerHelper drives an indicator that
     * already has its tabs; returns this so the calls can be chained.
     */
    public YueCoordinatorTabLayout setupWithViewPager(CommonNavigator mNavigator, ViewPager viewPager) {
        mIndicator.setNavigator(mNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
        return this;
    }

    public YueCoordinatorTabLayout setTabMode(int mode) {
        return this;
    }

    /**
     * Below KitKat the window is left untouched; either way the same layout is returned for
     * chaining.
     */
    public YueCoordinatorTabLayout setTranslucentStatusBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        // On Lollipop and later the status bar is made transparent and the layout flags let
        // content draw beneath it, so the collapsing header can extend under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On KitKat the same effect comes from the translucent status flag, which the system
            // tints rather than clears.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

    /**
     * The list must not be null; its indices are reused by the click listener, so the carousel
     * position and the record index line up.
     */
    public void setBanner(final List<getBannerBean.DataBean> mgetBannerList){
        if (mBanner == null) return;
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new MyNoImageLoader());
        List images=new ArrayList();
        for (int i = 0; i < mgetBannerList.size(); i++) {
            images.add(mgetBannerList.get(i).getImageUrl());
        }
        // An empty list leaves whatever images the carousel already had, while the remaining
        // settings and start still apply.
        if(images.size()>0){
            mBanner.setImages(images);
        }
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        //设置监听器
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MobclickAgent.onEvent(mContext, "home_ads_click");
                // Records with an empty url do nothing beyond the analytics event.
                if(!Empty.isEmpty(mgetBannerList.get(position).getUrl())){
                    // The target Activity class comes from ConMap.map_activity, keyed by the value
                    // ConMap.getStringUrl extracts from the record's url.
                    Intent i = new Intent(mContext, ConMap.map_activity.get(ConMap.getStringUrl(mgetBannerList.get(position).getUrl())));
                    // Web urls pass through whole as the "url" extra; any other url is split into
                    // parameters, and each parameter key is renamed through ConMap.map_param to
                    // form the extra name.
                    if(ConMap.isHttpHttps(mgetBannerList.get(position).getUrl())) {
                        i.putExtra("url", mgetBannerList.get(position).getUrl());
                    } else {
                        for (String key : ConMap.getStringParam(mgetBannerList.get(position).getUrl()).keySet()) {
                            i.putExtra(ConMap.map_param.get(key), (String) ConMap.getStringParam(mgetBannerList.get(position).getUrl()).get(key));
                        }
                    }
                    mContext.startActivity(i);
                }
            }
        });
        //开始轮播
        mBanner.start();
    }
    /**
     * position selects the record from getData, and the inner click handlers read getData again
     * when tapped, so the list must keep its contents while the line is shown.
     */
    public void changeColor(final Context mContext, final List<getTVBean.DataBean> getData, int position) {
        final String time=getData.get(position).getTime()+" ";
        final String name=getData.get(position).getFromNickName()+" ";
        final String pater=getData.get(position).getToNickName()+" ";
        final String count=getData.get(position).getGiftNum()+"个 ";
        final String gift="[ "+getData.get(position).getGiftName()+" ] ";
        // The gift text is appended twice; the second copy is the range that the icon image later
        // covers, while the first stays visible as text.
        String dosomething=time+name+"送给了 "+pater+count+gift+gift;
        final SpannableStringBuilder builder = new SpannableStringBuilder(dosomething);

        int color1 = !Empty.isEmpty(ContextCompat.getColor(mContext,R.color.white)) ? ContextCompat.getColor(mContext,R.color.white) : Color.WHITE;
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        // Offsets are cumulative lengths of the pieces; for example a time "10:05 " (6 chars) and
        // a name "ab " (3 chars) put the sender link at 6..9 and "送给了 " at 9..13.
        builder.setSpan(colorSpan1, 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color2 = !Empty.isEmpty(ContextCompat.getColor(mContext,R.color.color_F7D06B)) ? ContextCompat.getColor(mContext,R.color.color_F7D06B) : Color.WHITE;
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        builder.setSpan(colorSpan2, time.length(), dosomething.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //第一个字体点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //处理事件
                Intent intent=new Intent(mContext, ScrollingActivity.class);
                intent.putExtra("userId",getData.get(position).getFromUserId());
                mContext.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        builder.setSpan(clickableSpan, time.length() , (time+name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color3 = !Empty.isEmpty(ContextCompat.getColor(mContext,R.color.white)) ? ContextCompat.getColor(mContext,R.color.white) : Color.WHITE;
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color3);
        builder.setSpan(colorSpan3, (time+name).length(), dosomething.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color4 = !Empty.isEmpty(ContextCompat.getColor(mContext,R.color.color_F7D06B)) ? ContextCompat.getColor(mContext,R.color.color_F7D06B) : Color.WHITE;
        ForegroundColorSpan colorSpan4 =new ForegroundColorSpan(color4);
        builder.setSpan(colorSpan4, (time+name+"送给了 ").length(), dosomething.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //处理事件
                Intent intent=new Intent(mContext, ScrollingActivity.class);
                intent.putExtra("userId",getData.get(position).getToUserId());
                mContext.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        // The receiver link spans exactly the pater text that follows "送给了 ".
        builder.setSpan(clickableSpan1, (time+name+"送给了 ").length() , (time+name+"送给了 "+pater).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color spans set later are applied over earlier ones, and each runs to the end of the
        // text, so the line alternates white time, gold sender, white verb, gold receiver, white
        // count and gold gift.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), (time+name+"送给了 "+pater).length(), dosomething.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_F7D06B)), (time+name+"送给了 "+pater+count).length(), dosomething.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomTarget customTarget=new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The scale is the ScaleUtils.px2dp result of 90 or 60 divided by the icon size;
                // for instance, if that call returns 30 for a 60-pixel-wide icon, scaleWidth is
                // 0.5.
                int width = resource.getWidth();
                int height = resource.getHeight();

                // 计算缩放比例
                float scaleWidth = ((float)new ScaleUtils().px2dp(mContext,90)) / width;
                float scaleHeight = ((float)new ScaleUtils().px2dp(mContext,60)) / height;

                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);

                // Creates a scaled copy of the icon; the bitmap Glide supplied is left unchanged.
                Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                ImageSpan imageSpan = new ImageSpan(newBitmap, ImageSpan.ALIGN_BASELINE);
                // The image replaces the second gift copy, which runs from the end of the first
                // copy to the end of the text.
                builder.setSpan(imageSpan, (time+name+"送给了 "+pater+count+gift).length(), dosomething.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString builderString = new SpannableString(builder);
                info.add(builderString);
                // The marquee starts only when every item's icon has loaded. Items are added in
                // load-completion order, not in position order. If an icon fails to load, the
                // item is added without the icon in onLoadFailed. info is never
                // cleared, so a second round of calls adds to the earlier entries.
                if(info.size()==getData.size()&&messageText!=null){
                    messageText.setTypeface(Typeface.DEFAULT_BOLD);
                    messageText.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed icon still adds the line without the image, so the count check can
                // reach getData.size and start the message view.
                info.add(new SpannableString(builder));
                if(info.size()==getData.size()&&messageText!=null){
                    messageText.setTypeface(Typeface.DEFAULT_BOLD);
                    messageText.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }
            }
        };
       // The load completes asynchronously, so the line reaches info after changeColor has
       // returned, and builder is still modified inside the callback.
       new GlideUtil().setImg(getData.get(position).getGiftIcon(), customTarget);
        SVGAParserLooper svgaParserLooper = new SVGAParserLooper(mContext);
        // The background animation is started again on every call, regardless of whether the icon
        // load succeeds.
        svgaParserLooper.playLocalLooperSvga("tv.svga",backImg);
    }


}
