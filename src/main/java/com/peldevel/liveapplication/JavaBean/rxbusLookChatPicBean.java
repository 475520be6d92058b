/*
 * Serializable carrier for chat picture viewing: a list of image URIs, one ImageView reached
 * through getI and setI, and a SparseArray of ImageViews.
 */
package com.peldevel.liveapplication.JavaBean;

import android.net.Uri;
import android.util.SparseArray;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class rxbusLookChatPicBean implements Serializable {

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
        // A null list yields a new empty ArrayList that is not stored, so items added to it are
        // lost; call setUrlList to keep a list.
        return urlList == null ? new ArrayList<Uri>() : urlList;
    }

    public void setUrlList(List<Uri> urlList) {
        this.urlList = urlList;
    }
}
