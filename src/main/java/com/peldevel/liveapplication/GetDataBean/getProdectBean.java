/*
 * Holds one data object with three parts: a list of ListBean entries, a single MyselfBean and a
 * single TopBean. The list and top can be replaced through setters, and ListBean and TopBean
 * entries can be edited field by field. myself has no setter, and MyselfBean exposes getters only.
 * Every value in all three nested types is a String, so amounts, durations and num must be parsed
 * before arithmetic.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getProdectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when absent. setList replaces the whole reference, so other holders of the old list
         * keep seeing the old entries.
         */
        private List<ListBean> list;
        /**
         * No setter exists for myself, so it can only be filled from outside this class.
         */
        private MyselfBean myself;
        private TopBean top;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list as-is, with no copy and no null check, so later changes to the
         * caller's list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public MyselfBean getMyself() {
            return myself;
        }

        public TopBean getTop() {
            return top;
        }

        /**
         * Stores the given object as-is, so passing null clears top and makes getTop return null.
         */
        public void setTop(TopBean top) {
            this.top = top;
        }

        /**
         * TopBean has the same fields as ListBean, except num.
         */
        public static class TopBean {
            private String amount;
            private String avatarUrl;
            private String duration;
            private String nickName;
            private String userId;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        public static class ListBean {
            private String amount;
            private String avatarUrl;
            private String duration;
            private String nickName;
            /**
             * num is a String, so an absent value reads as null, not 0.
             */
            private String num;
            private String userId;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * MyselfBean shares amount, avatarUrl, nickName and num with ListBean but has no duration
         * or userId, and it cannot be changed through setters.
         */
        public static class MyselfBean {
            private String amount;
            private String avatarUrl;
            private String nickName;
            private String num;

            public String getAmount() {
                return amount;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
