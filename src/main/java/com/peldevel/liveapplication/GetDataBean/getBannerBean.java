/*
 * Holds a list of entries, each pairing an imageUrl with a url string; both read through getters
 * and stay null when absent.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
