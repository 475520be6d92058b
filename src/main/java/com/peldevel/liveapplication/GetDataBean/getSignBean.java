/*
 * Wraps a tag group: DataBean holds the group's tagName and a list of ListBean options, each with
 * selected and unselected icon URLs, a name, an id and a selected marker. Only ListBean has
 * setters, so options can be changed in place, such as toggling selected, and the change shows
 * through the same list that getList returns.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getSignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String tagName;

        public List<ListBean> getList() {
            return list;
        }

        public String getTagName() {
            return tagName;
        }

        public static class ListBean {
            /**
             * An int, not a boolean; setSelected stores whatever number it is given, with no range
             * check.
             */
            private int selected;
            private String selectedIconUrl;
            /**
             * Stored as a double, so a whole id such as 12 reads back as 12.0 when turned into
             * text.
             */
            private double tagId;
            private String tagName;
            private String unselectedIconUrl;

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public String getSelectedIconUrl() {
                return selectedIconUrl;
            }

            public void setSelectedIconUrl(String selectedIconUrl) {
                this.selectedIconUrl = selectedIconUrl;
            }

            public double getTagId() {
                return tagId;
            }

            public void setTagId(double tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getUnselectedIconUrl() {
                return unselectedIconUrl;
            }

            public void setUnselectedIconUrl(String unselectedIconUrl) {
                this.unselectedIconUrl = unselectedIconUrl;
            }
        }
    }
}
