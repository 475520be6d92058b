// Stand-in for the ImageSelector library (com.yuyh.library.imgsel): the app's way of loading a picture into a thumbnail.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
