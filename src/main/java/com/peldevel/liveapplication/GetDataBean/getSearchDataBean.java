/*
 * Holds a list response: data is a list of DataBean entries, each giving one user's avatar,
 * nickname, ids, play stream, sex, flags and a nested list of LabelBean tags. There are only
 * getters and no constructor, so every field stays at its Java default (null list, 0, false)
 * unless filled from outside the class.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getSearchDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        /**
         * Kept as an int rather than a boolean, so a reader must compare the number instead of
         * testing it as a flag.
         */
        private int isLiving;
        private List<LabelBean> label;
        private String nickName;
        private String playStream;
        private String roomId;
        private int sex;
        private String userId;
        private boolean anchor;
        private boolean attention;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getIsLiving() {
            return isLiving;
        }

        /**
         * Returns the stored list itself, which is null if it was never filled.
         */
        public List<LabelBean> getLabel() {
            return label;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPlayStream() {
            return playStream;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAnchor() {
            return anchor;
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
