package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event: the local path of a picture picked as evidence for a report.
 */
public class jubaoPictureBean implements Serializable {

    private String path;

    public jubaoPictureBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
