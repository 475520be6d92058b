/*
 * Flat holder of a single imageUrl string with one getter.
 */
package com.peldevel.liveapplication.GetDataBean;

public class javatwo {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
