// Stand-in for the NewbieGuide library (com.app.hubert.guide): shows guide pages over an activity once per label.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<GuidePage> mPages = new ArrayList<>();
        private String mLabel;
        private boolean mAlwaysShow;

        Builder(Activity activity) {
            mActivity = activity;
        }

        /** The guide is shown once per label, unless alwaysShow. */
        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            mAlwaysShow = alwaysShow;
            return this;
        }

        public void show() {
            SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // With no label set, this stub keeps the shown flag under the key "null", so every
            // unlabelled guide shares one flag; NewbieGuide itself throws IllegalArgumentException
            // from show() when the label is empty.
            if (mPages.isEmpty() || (!mAlwaysShow && prefs.getBoolean(String.valueOf(mLabel), false))) return;
            prefs.edit().putBoolean(String.valueOf(mLabel), true).apply();
            final ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
            root.post(() -> showPage(root, 0));
        }

        private void showPage(final ViewGroup root, final int index) {
            if (index >= mPages.size()) return;
            GuidePage page = mPages.get(index);
            final GuideLayout layout = new GuideLayout(mActivity, page.getHighLights());
            View.OnClickListener next = v -> {
                root.removeView(layout);
                showPage(root, index + 1);
            };
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(mActivity).inflate(page.getLayoutResId(), layout, true);
            }
            if (page.getClickToDismissIds().length == 0) {
                layout.setOnClickListener(next);
            } else {
                for (int id : page.getClickToDismissIds()) {
                    View v = layout.findViewById(id);
                    if (v != null) v.setOnClickListener(next);
                }
                layout.setClickable(true);
            }
            root.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** A dimmed full-screen layer with holes over the highlighted views. */
    private static class GuideLayout extends FrameLayout {
        private final List<View> mHighLights;
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, List<View> highLights) {
            super(context);
            mHighLights = highLights;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            int[] self = new int[2];
            int[] loc = new int[2];
            getLocationInWindow(self);
            for (View v : mHighLights) {
                if (v == null) continue;
                v.getLocationInWindow(loc);
                float l = loc[0] - self[0], t = loc[1] - self[1];
                canvas.drawRoundRect(new RectF(l, t, l + v.getWidth(), t + v.getHeight()), 8, 8, mClear);
            }
        }
    }
}
