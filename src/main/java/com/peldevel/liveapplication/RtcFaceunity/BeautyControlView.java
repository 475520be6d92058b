/*
 * Builds the beauty panel in code: a tab row, then three pages of sliders and filter labels, and
 * only the selected tab's page is shown. Each user change follows one path: it updates a field,
 * saves it to one of three app-wide preference stores, and is passed to the renderer if one is
 * set. readSettings, showSettings and applySettings move the values the other way: from the stores
 * to the fields, from the fields to the widgets, and from the fields to the renderer. Setting the
 * renderer and onResume both run all three in that order.
 */
package com.peldevel.liveapplication.RtcFaceunity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.FURenderer;
import com.faceunity.entity.Filter;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty panel: three tabs, skin (美肤: smoothing, whitening, rosiness), shape (美型: eye
 * enlarging, face thinning) and filter (滤镜: a filter and its strength). Each change goes to the
 * renderer given by setOnFUControlListener and is kept in the app's "meifu", "meixing" and
 * "lvjing" preferences, so every beauty panel and renderer of the app starts from the same
 * settings. onResume() reloads them, for a change made on another screen.
 */
public class BeautyControlView extends LinearLayout {

    // meifu keys
    private static final int KEY_BLUR = 0;
    /**
     * The skin and shape keys reuse the same ints. This works because each group is saved in its
     * own preference store.
     */
    private static final int KEY_COLOR = 1;
    private static final int KEY_RED = 2;
    // meixing keys
    private static final int KEY_EYE = 0;
    private static final int KEY_CHEEK = 1;
    // lvjing keys
    private static final int KEY_FILTER_LEVEL = 0;
    private static final String KEY_FILTER = "filter";

    /**
     * The two arrays run in parallel: index i names the same filter in both. The names go to the
     * renderer and the preferences, and the titles are shown on screen.
     */
    private static final String[] FILTER_NAMES = {"origin", "natural", "white", "pink", "cool"};
    private static final String[] FILTER_TITLES = {"原图", "自然", "白亮", "粉嫩", "冷色"};

    /**
     * Stays null until setOnFUControlListener. Until then, changes are only saved, and each slider
     * listener checks for null.
     */
    private FURenderer mFURenderer;

    /**
     * These defaults are used only when a store has no saved value, because readSettings passes
     * the current field as the fallback.
     */
    private float mBlurLevel = 0.7f;
    private float mColorLevel = 0.3f;
    private float mRedLevel = 0.3f;
    private float mEyeEnlarging = 0.4f;
    private float mCheekThinning = 0.4f;
    private String mFilterName = FILTER_NAMES[0];
    private float mFilterLevel = 0.5f;

    /**
     * mTabs and mPages are filled in the same order, so tab i matches page i. selectTab depends on
     * this.
     */
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private final List<TextView> mFilterViews = new ArrayList<>();
    private SeekBar mBlurBar, mColorBar, mRedBar, mEyeBar, mCheekBar, mFilterLevelBar;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    /**
     * initView has to run before showSettings, because it creates the SeekBars that showSettings
     * moves.
     */
    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_80000000));
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        initView();
        readSettings();
        showSettings();
    }

    private void initView() {
        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        String[] tabTitles = {"美肤", "美型", "滤镜"};
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            TextView tab = newText(tabTitles[i]);
            tab.setGravity(Gravity.CENTER);
            // Each click handler keeps its own copy of the loop index.
            tab.setOnClickListener(v -> selectTab(index));
            // A width of 0 with weight 1 gives each of the three tabs an equal third of the row.
            tabRow.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }

        LinearLayout skinPage = newPage();
        // Each slider handler follows the same steps: keep the value, save it under its key, then
        // pass it to the renderer.
        mBlurBar = addSlider(skinPage, "磨皮", value -> {
            mBlurLevel = value;
            meifu().put(KEY_BLUR, value);
            if (mFURenderer != null) mFURenderer.setBlurLevel(value);
        });
        mColorBar = addSlider(skinPage, "美白", value -> {
            mColorLevel = value;
            meifu().put(KEY_COLOR, value);
            if (mFURenderer != null) mFURenderer.setColorLevel(value);
        });
        mRedBar = addSlider(skinPage, "红润", value -> {
            mRedLevel = value;
            meifu().put(KEY_RED, value);
            if (mFURenderer != null) mFURenderer.setRedLevel(value);
        });

        LinearLayout shapePage = newPage();
        mEyeBar = addSlider(shapePage, "大眼", value -> {
            mEyeEnlarging = value;
            meixing().put(KEY_EYE, value);
            if (mFURenderer != null) mFURenderer.setEyeEnlarging(value);
        });
        mCheekBar = addSlider(shapePage, "瘦脸", value -> {
            mCheekThinning = value;
            meixing().put(KEY_CHEEK, value);
            if (mFURenderer != null) mFURenderer.setCheekThinning(value);
        });

        LinearLayout filterPage = newPage();
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        LinearLayout filterRow = new LinearLayout(getContext());
        filterRow.setOrientation(HORIZONTAL);
        scrollView.addView(filterRow);
        filterPage.addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        for (int i = 0; i < FILTER_NAMES.length; i++) {
            final String name = FILTER_NAMES[i];
            TextView filterView = newText(FILTER_TITLES[i]);
            filterView.setGravity(Gravity.CENTER);
            filterView.setPadding(dp(12), 0, dp(12), 0);
            // A filter click saves the name as a Filter bean. showSettings then recolours the
            // labels so that only the chosen one is in the theme colour.
            filterView.setOnClickListener(v -> {
                mFilterName = name;
                lvjing().putBean(KEY_FILTER, new Filter(name));
                if (mFURenderer != null) mFURenderer.setFilterName(name);
                showSettings();
            });
            filterRow.addView(filterView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFilterViews.add(filterView);
        }
        mFilterLevelBar = addSlider(filterPage, "强度", value -> {
            mFilterLevel = value;
            lvjing().put(KEY_FILTER_LEVEL, value);
            if (mFURenderer != null) mFURenderer.setFilterLevel(value);
        });

        // This can only run once all three pages are added, because selectTab reads mPages at each
        // tab index. An earlier call would index past the end of the list.
        selectTab(0);
    }

    /**
     * The renderer the panel's values go to; it gets the saved values at once.
     */
    public void setOnFUControlListener(FURenderer fuRenderer) {
        // Reads the stores again before applying, so the new renderer gets whatever was last
        // saved, even from another screen's panel.
        mFURenderer = fuRenderer;
        readSettings();
        showSettings();
        applySettings();
    }

    /**
     * Reloads the saved values, which another screen's panel may have changed.
     */
    public void onResume() {
        readSettings();
        showSettings();
        applySettings();
    }

    private void readSettings() {
        // The cast expects each saved value to come back as a Float. The float default autoboxes
        // to one.
        mBlurLevel = (Float) meifu().get(KEY_BLUR, mBlurLevel);
        mColorLevel = (Float) meifu().get(KEY_COLOR, mColorLevel);
        mRedLevel = (Float) meifu().get(KEY_RED, mRedLevel);
        mEyeEnlarging = (Float) meixing().get(KEY_EYE, mEyeEnlarging);
        mCheekThinning = (Float) meixing().get(KEY_CHEEK, mCheekThinning);
        // When no filter is saved, the current name is wrapped as the fallback bean, so
        // mFilterName keeps its value.
        mFilterName = lvjing().getGetBean(KEY_FILTER, new Filter(mFilterName)).getName();
        mFilterLevel = (Float) lvjing().get(KEY_FILTER_LEVEL, mFilterLevel);
    }

    private void showSettings() {
        // A level from 0 to 1 maps to progress 0 to 100, for example 0.7 becomes 70. Because this
        // change comes from code, fromUser is false and no listener saves it back.
        mBlurBar.setProgress(Math.round(mBlurLevel * 100));
        mColorBar.setProgress(Math.round(mColorLevel * 100));
        mRedBar.setProgress(Math.round(mRedLevel * 100));
        mEyeBar.setProgress(Math.round(mEyeEnlarging * 100));
        mCheekBar.setProgress(Math.round(mCheekThinning * 100));
        mFilterLevelBar.setProgress(Math.round(mFilterLevel * 100));
        for (int i = 0; i < FILTER_NAMES.length; i++) {
            // A saved name that matches none of FILTER_NAMES leaves every label white.
            mFilterViews.get(i).setTextColor(FILTER_NAMES[i].equals(mFilterName)
                    ? ContextCompat.getColor(getContext(), R.color.themecolor) : Color.WHITE);
        }
    }

    /**
     * Passes all seven values to the renderer. It does nothing before a renderer is set.
     */
    private void applySettings() {
        if (mFURenderer == null) {
            return;
        }
        mFURenderer.setBlurLevel(mBlurLevel);
        mFURenderer.setColorLevel(mColorLevel);
        mFURenderer.setRedLevel(mRedLevel);
        mFURenderer.setEyeEnlarging(mEyeEnlarging);
        mFURenderer.setCheekThinning(mCheekThinning);
        mFURenderer.setFilterName(mFilterName);
        mFURenderer.setFilterLevel(mFilterLevel);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(i == index
                    ? ContextCompat.getColor(getContext(), R.color.themecolor) : Color.WHITE);
            mPages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    /**
     * Each page is appended under the tab row, so pages are created in the tab order.
     */
    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPages.add(page);
        return page;
    }

    /**
     * A titled slider from 0 to 100; the listener gets the value as 0..1 when the user moves it.
     */
    private SeekBar addSlider(LinearLayout page, String title, final OnLevelChangeListener listener) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = newText(title);
        // The 48dp title width lines up all the sliders on a page.
        row.addView(titleView, new LayoutParams(dp(48), ViewGroup.LayoutParams.WRAP_CONTENT));
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are handled. This keeps showSettings' own setProgress
                // calls from saving or re-applying values.
                if (fromUser) {
                    // Progress 45 gives a level of 0.45.
                    listener.onLevelChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        row.addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        page.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        return seekBar;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        return textView;
    }

    private int dp(int value) {
        // The cast truncates the result: 12dp at density 2.75 is 33 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * The stores come from the application singleton, so every panel reads and writes the same
     * settings.
     */
    private SharedPreferencesHelper meifu() {
        return MyApplication.getInstance().getmSharedPreferencesHelper_Meifu();
    }

    private SharedPreferencesHelper meixing() {
        return MyApplication.getInstance().getmSharedPreferencesHelper_Meixing();
    }

    private SharedPreferencesHelper lvjing() {
        return MyApplication.getInstance().getmSharedPreferencesHelper_Lvjing();
    }

    private interface OnLevelChangeListener {
        void onLevelChanged(float value);
    }
}
