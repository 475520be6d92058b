/*
 * Holds one data object that mixes Strings, ints, a boolean and two lists: album holds plain
 * strings, and list holds ListBean entries that each carry only a title. Every member exposes
 * getters only, so nothing here changes the data once it is filled.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getOwnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Holds plain strings rather than objects, and is null when absent.
         */
        private List<String> album;
        private String charmValue;
        private String connectRate;
        private String guardUserAvatarUrl;
        private String guardUserId;
        /**
         * isSelf is an int, not a boolean, and reads as 0 when absent.
         */
        private int isSelf;
        private String lastLoginTime;
        private String level;
        private String levelUrl;
        private List<ListBean> list;
        private String nickName;
        private String price;
        private String richValue;
        private String sendGiftNum;
        private int sex;
        private String signature;
        private String userId;
        /**
         * userType reads as 0 when absent, like isSelf and sex.
         */
        private int userType;
        /**
         * attention is a real boolean, unlike the int flags above, and its getter uses the isX
         * form, so it is read with isAttention rather than getAttention.
         */
        private boolean attention;

        public List<String> getAlbum() {
            return album;
        }

        public String getCharmValue() {
            return charmValue;
        }

        public String getConnectRate() {
            return connectRate;
        }

        public String getGuardUserAvatarUrl() {
            return guardUserAvatarUrl;
        }

        public String getGuardUserId() {
            return guardUserId;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelUrl() {
            return levelUrl;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPrice() {
            return price;
        }

        public String getRichValue() {
            return richValue;
        }

        public String getSendGiftNum() {
            return sendGiftNum;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public boolean isAttention() {
            return attention;
        }

        public static class ListBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
