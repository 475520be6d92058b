package com.peldevel.liveapplication.utils.listener;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

/**
 * Given the header ImageView and its tab, loads a network image into it.
 */
public interface LoadHeaderImagesListener {
    /**
     * 加载网络头部图片
     *
     * @param imageView imageView
     * @param tab       tab
     */
    void loadHeaderImages(ImageView imageView, TabLayout.Tab tab);
}
