/*
 * Builds and opens a full-screen image browser from settings gathered by chained setters. The
 * static with method creates a builder that holds the context. The setters store the start
 * position, the loader and the URL list. show reads them all at once to build a dialog whose root
 * FrameLayout holds a ViewPager and a page counter at the bottom. Each page's ImageView is created
 * when the pager asks for it and removed when the pager drops it, and a page-change listener keeps
 * the counter in step.
 */
package com.peldevel.liveapplication.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

/**
 * Full-screen image browser: with(context).setCurrentPosition(i).setImageEngine(engine)
 * .setImageList(urls) or .setImageUrl(url), then show(view). The images are paged left and right
 * on a black full-screen dialog, each loaded through the ImageEngine; a tap closes it.
 */
public class MyMNImageBrowser {

    private final Context context;
    /**
     * Zero-based page to open on; show resets any out-of-range value to 0.
     */
    private int currentPosition;
    /**
     * When null, the pages are still created but no image is loaded into them.
     */
    private ImageEngine imageEngine;
    /**
     * Starts empty, so show returns early unless a list or URL was set; setImageList may also set
     * it to null, which show handles.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    private MyMNImageBrowser(Context context) {
        this.context = context;
    }

    public static MyMNImageBrowser with(Context context) {
        return new MyMNImageBrowser(context);
    }

    public MyMNImageBrowser setCurrentPosition(int position) {
        this.currentPosition = position;
        return this;
    }

    public MyMNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MyMNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public MyMNImageBrowser setImageUrl(String url) {
        this.imageList = new ArrayList<>();
        this.imageList.add(url);
        return this;
    }

    /**
     * Opens the browser; view is the image that was tapped.
     */
    public void show(View view) {
        // With nothing to page through, no dialog is created.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(14);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A margin of 30 dp in pixels, e.g. 90 px at density 3.
        indicatorParams.bottomMargin = new ScaleUtils().dp2px(context, 30);
        root.addView(indicator, indicatorParams);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object object) {
                return v == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any image closes the whole browser.
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageEngine != null) {
                    imageEngine.loadImage(context, imageList.get(position), imageView, null, null);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are built anew in instantiateItem, so a removed page view is discarded
                // rather than reused.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the third of five shows "3/5".
                indicator.setText((position + 1) + "/" + imageList.size());
            }
        });
        // A start of 5 with three images, or a start of -1, opens the first page.
        int position = currentPosition < 0 || currentPosition >= imageList.size() ? 0 : currentPosition;
        viewPager.setCurrentItem(position, false);
        // Set here because selecting page 0, which is already current, fires no page change.
        indicator.setText((position + 1) + "/" + imageList.size());
        // A single image shows no "1/1" counter.
        indicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow may return null, so the background and size are only forced when there is a
        // window.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
