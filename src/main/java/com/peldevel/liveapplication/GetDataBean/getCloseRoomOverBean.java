/*
 * Holds one summary object of string totals, names and times, an int hasMeeting, and a list of
 * per-user entries, each with avatar, nick name, user id and a liwu string. fansTotal, giftTotal
 * and giverTotal arrive as strings, so they need parsing before any arithmetic. Getters only read;
 * nothing in the class fills the fields.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getCloseRoomOverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String fansTotal;
        private String giftTotal;
        private String giverTotal;
        /**
         * As an int, hasMeeting defaults to 0 when unset, unlike the string fields, which default
         * to null.
         */
        private int hasMeeting;
        private List<ListBean> list;
        private String liveTime;
        private String nickName;
        private String todayLiveTimes;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFansTotal() {
            return fansTotal;
        }

        public String getGiftTotal() {
            return giftTotal;
        }

        public String getGiverTotal() {
            return giverTotal;
        }

        public int getHasMeeting() {
            return hasMeeting;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTodayLiveTimes() {
            return todayLiveTimes;
        }

        /**
         * Each element is its own object whose avatarUrl and nickName are separate from the outer
         * summary's fields of the same names.
         */
        public static class ListBean {
            private String avatarUrl;
            private String liwu;
            private String nickName;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getLiwu() {
                return liwu;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
