/*
 * Holds one data object with a points string and a list of ListBean entries, each with six String
 * fields that have getters and setters.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getRecommendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * The outer points is separate from each entry's points, and nothing here sums the entries
         * or checks them against it.
         */
        private String points;

        public List<ListBean> getList() {
            return list;
        }

        public String getPoints() {
            return points;
        }

        public static class ListBean {
            private String avatarUrl;
            /**
             * dateTime is kept as text and not parsed, so ordering by it compares characters, not
             * times.
             */
            private String dateTime;
            private String nickName;
            private String points;
            private String title;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            /**
             * Setters store values as given, with no null or format check, so entries can be
             * edited after they are filled.
             */
            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
