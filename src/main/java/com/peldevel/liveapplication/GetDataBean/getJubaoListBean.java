/*
 * Holds a list of categories, each a read-only cateId and cateName pair stored as Strings.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getJubaoListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so comparisons must use equals rather than ==.
         */
        private String cateId;
        private String cateName;

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }
    }
}
