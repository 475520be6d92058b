/*
 * Holds a response whose data is a list of entries, each carrying only a message string read
 * through getters.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getApplicationBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
