/*
 * Carries image URIs, a single ImageView accessed by getI and setI, and a SparseArray of
 * ImageViews, in the same shape as rxbusLookChatPicBean.
 */
package com.peldevel.liveapplication.JavaBean;

import android.net.Uri;
import android.util.SparseArray;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class rxbusLookPicBean implements Serializable {

    List<Uri> urlList;
    ImageView imageView;
    SparseArray<ImageView> imageGroupList;

    public ImageView getI() {
        return imageView;
    }

    public void setI(ImageView i) {
        this.imageView = i;
    }

    public SparseArray<ImageView> getImageGroupList() {
        return imageGroupList;
    }

    public void setImageGroupList(SparseArray<ImageView> imageGroupList) {
        this.imageGroupList = imageGroupList;
    }

    public List<Uri> getUrlList() {
        // When unset, returns a fresh empty list each call; adding to it does not change the bean.
        return urlList == null ? new ArrayList<Uri>() : urlList;
    }

    public void setUrlList(List<Uri> urlList) {
        this.urlList = urlList;
    }
}
