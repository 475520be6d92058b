// Stand-in for the ImageWatcher library (com.github.ielse.imagewatcher): a full-screen pager over the given pictures, loaded through the caller's Loader; a tap or Back closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager mPager;
    private Loader mLoader;
    private int mErrorImageRes;
    private final List<Uri> mUrls = new ArrayList<>();
    private SparseArray<ImageView> mImageGroup = new SparseArray<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    /** Shown for a picture that fails to load. */
    public void setErrorImageRes(int resId) {
        mErrorImageRes = resId;
    }

    /**
     * Opens on the picture of clicked: its key in imageGroup is its index in urlList. Returns
     * false when clicked is not in imageGroup.
     */
    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        int index = -1;
        for (int i = 0; i < imageGroup.size(); i++) {
            if (imageGroup.valueAt(i) == clicked) index = imageGroup.keyAt(i);
        }
        if (index < 0 || urlList == null || urlList.isEmpty()) return false;
        mImageGroup = imageGroup;
        mUrls.clear();
        mUrls.addAll(urlList);
        mPager.setAdapter(new Pages());
        mPager.setCurrentItem(Math.min(index, mUrls.size() - 1), false);
        setVisibility(VISIBLE);
        bringToFront();
        return true;
    }

    /** Closes the viewer if it is open; returns whether it was. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        setVisibility(GONE);
        mPager.setAdapter(null);
        return true;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> handleBackPressed());
            ImageView thumb = mImageGroup.get(position);
            if (thumb != null && thumb.getDrawable() != null) image.setImageDrawable(thumb.getDrawable());
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mLoader != null) {
                mLoader.load(getContext(), mUrls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                        else if (mErrorImageRes != 0) image.setImageResource(mErrorImageRes);
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Fetches one picture and reports through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
