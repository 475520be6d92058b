/*
 * Response shape whose data is a JSON array of objects, each carrying a single value string with
 * no name beside it.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getAppConfigBean {
    /**
     * null when the key is absent; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
