/*
 * Wraps one DataBean of two strings, a title and a wechat value, each read through a getter and
 * null if never filled.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getWeChatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String wechat;

        public String getTitle() {
            return title;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
