package com.peldevel.liveapplication.JavaBean;

import java.util.List;

public class myMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String title;
        /**
         * Each type carries its own element shape (strings, or objects), so the list is read
         * untyped and converted by the caller.
         */
        private List<?> list;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<?> getList() {
            return list;
        }
    }
}
