/*
 * Carries image URIs, a single ImageView through getI and setI, a SparseArray of ImageViews, and
 * one extra URI string.
 */
package com.peldevel.liveapplication.JavaBean;

import android.net.Uri;
import android.util.SparseArray;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class rxbusLookPicPeopleBean implements Serializable {

    List<Uri> urlList;
    ImageView imageView;
    SparseArray<ImageView> imageGroupList;
    String uriString;

    public String getUriString() {
        // Maps a null uriString to an empty string, unlike the view getters, which may return
        // null.
        return uriString == null ? "" : uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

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
        // Returns a new, unsaved empty list when none was set, so adds must go through setUrlList.
        return urlList == null ? new ArrayList<Uri>() : urlList;
    }

    public void setUrlList(List<Uri> urlList) {
        this.urlList = urlList;
    }
}
