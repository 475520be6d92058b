/*
 * Holds a list of room entries, each with profile fields, a playStream, a roomId, int flags and a
 * list of Strings in anchorList, all read-only.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMainRemenBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A plain list of Strings that is null when absent; getAnchorList returns it directly.
         */
        private List<String> anchorList;
        /**
         * A double, separate from the avatarUrl String; nothing in this class derives one from the
         * other.
         */
        private double avatar;
        private String avatarUrl;
        /**
         * The int flags isHot, liveStatus and roomType default to 0 when absent, and no range is
         * enforced here.
         */
        private int isHot;
        private int liveStatus;
        private String liveTagUrl;
        private String nickName;
        private String playStream;
        private String roomId;
        private int roomType;
        private String signature;
        private String userId;

        public List<String> getAnchorList() {
            return anchorList;
        }

        public double getAvatar() {
            return avatar;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLiveTagUrl() {
            return liveTagUrl;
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

        public int getRoomType() {
            return roomType;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserId() {
            return userId;
        }
    }
}
