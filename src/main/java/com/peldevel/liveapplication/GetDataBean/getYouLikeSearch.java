/*
 * Holds a list of DataBean entries, each with an avatar, a nickname, a room id, a watcher count as
 * text, a tag image URL and two int markers, isHot and liveStatus. The ints default to 0 when
 * unset, so a caller cannot tell 0 from missing.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getYouLikeSearch {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private int isHot;
        private int liveStatus;
        private String liveTagUrl;
        private String nickName;
        private String roomId;
        private String watcherNum;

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

        public String getRoomId() {
            return roomId;
        }

        public String getWatcherNum() {
            return watcherNum;
        }
    }
}
