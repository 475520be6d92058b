/*
 * Wraps one DataBean of a description, an update marker, a url and version text; only desc has a
 * setter, so it alone can be replaced after receipt.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String desc;
        /**
         * A double, so a whole value such as 1 is held as 1.0, and an equality test against 1
         * still matches.
         */
        private double isNeedUpdate;
        private String url;
        private String versionInfo;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getIsNeedUpdate() {
            return isNeedUpdate;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionInfo() {
            return versionInfo;
        }
    }
}
