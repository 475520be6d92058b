// Stand-in for the ImageSelector library (com.yuyh.library.imgsel): how the picture list looks and how many may be picked.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int maxNum = 9;
    public boolean needCamera = true;
    public int statusBarColor = -1;
    public int backResId = -1;
    public String title = "";
    public int titleColor = Color.WHITE;
    public int titleBgColor = Color.DKGRAY;
    public int btnTextColor = Color.WHITE;

    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) { c.multiSelect = multiSelect; return this; }
        /** Open again with the last picks already ticked (multi-select only). */
        public Builder rememberSelected(boolean rememberSelected) { c.rememberSelected = rememberSelected; return this; }
        public Builder maxNum(int maxNum) { c.maxNum = maxNum; return this; }
        /** A first tile that takes a photo. */
        public Builder needCamera(boolean needCamera) { c.needCamera = needCamera; return this; }
        public Builder statusBarColor(int color) { c.statusBarColor = color; return this; }
        public Builder backResId(int backResId) { c.backResId = backResId; return this; }
        public Builder title(String title) { c.title = title; return this; }
        public Builder titleColor(int color) { c.titleColor = color; return this; }
        public Builder titleBgColor(int color) { c.titleBgColor = color; return this; }
        public Builder btnTextColor(int color) { c.btnTextColor = color; return this; }

        public ISListConfig build() {
            return c;
        }
    }
}
