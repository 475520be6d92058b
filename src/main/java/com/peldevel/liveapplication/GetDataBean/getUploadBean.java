/*
 * Wraps one DataBean with an id and a url, both strings that read null until filled.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getUploadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
