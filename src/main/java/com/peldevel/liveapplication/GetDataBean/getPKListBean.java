/*
 * Holds a response whose data is a list of groups, each with a title and its own list of ListBean
 * entries. Reading every entry takes two nested loops, and either list may be null when absent.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getPKListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {
            private String avatarUrl;
            /**
             * isLiving and isPking are ints that read as 0 when absent. pkId below is a String,
             * unlike the numeric pkId in the msgBody payloads.
             */
            private int isLiving;
            private int isPking;
            private String nickName;
            private String pkId;
            private String roomId;
            private String thumbImg;
            /**
             * Each entry has its own title, separate from the group title in DataBean.
             */
            private String title;
            private String userId;
            private String videoId;
            private String watcherNum;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getIsLiving() {
                return isLiving;
            }

            public int getIsPking() {
                return isPking;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPkId() {
                return pkId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public String getTitle() {
                return title;
            }

            public String getUserId() {
                return userId;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getWatcherNum() {
                return watcherNum;
            }
        }
    }
}
