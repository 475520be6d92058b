/*
 * Holds a list of DataBean tags, each with a string id, a name and a checked flag. Only name and
 * checked have setters, so a list can be relabelled or ticked in place while the ids stay as
 * delivered.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getTagBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tagId;
        private String tagName;
        private boolean checked;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
