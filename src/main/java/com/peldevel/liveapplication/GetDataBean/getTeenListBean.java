/*
 * Holds a list of DataBean items, each a cover image URL, a play stream and a title, all strings
 * read through plain getters.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getTeenListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coverUrl;
        private String playStream;
        private String title;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPlayStream() {
            return playStream;
        }

        public String getTitle() {
            return title;
        }
    }
}
