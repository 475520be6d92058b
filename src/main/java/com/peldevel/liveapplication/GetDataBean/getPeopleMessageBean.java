/*
 * Holds one data object with text fields, an int isPayed, a boolean attention and a list of
 * LabelBean entries that each carry only a tagName. Every member exposes getters only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getPeopleMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * attentions and fans are Strings, so any count taken from them must be parsed. They are
         * separate from the boolean attention below.
         */
        private String attentions;
        private String avatarUrl;
        private String fans;
        /**
         * isPayed is an int, not a boolean, and reads as 0 when absent.
         */
        private int isPayed;
        /**
         * Null when absent, so check it before iterating.
         */
        private List<LabelBean> label;
        private String levelUrl;
        private String nickName;
        private String signature;
        private String userId;
        private boolean attention;

        public String getAttentions() {
            return attentions;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFans() {
            return fans;
        }

        public int getIsPayed() {
            return isPayed;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public String getLevelUrl() {
            return levelUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAttention() {
            return attention;
        }

        public static class LabelBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
