/*
 * Holds one data object with two lists, top and list, both with the same element type TopBean
 * carrying age, avatar, level URL, nick name, sex and user id strings. Every field at both levels
 * has a setter, so either list, or any entry in it, can be replaced or edited in code.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getGroupMemberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list reuses TopBean as its element type, so one method taking TopBean can handle entries
         * from either list the same way.
         */
        private List<TopBean> list;
        private List<TopBean> top;

        public List<TopBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference without copying; passing null makes getList() return
         * null.
         */
        public void setList(List<TopBean> list) {
            this.list = list;
        }

        public List<TopBean> getTop() {
            return top;
        }

        public void setTop(List<TopBean> top) {
            this.top = top;
        }

        public static class TopBean {
            private String age;
            private String avatarUrl;
            private String nickName;
            private String sex;
            private String userId;
            /**
             * All six TopBean strings default to null until set.
             */
            private String levelUrl;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSex() {
                return sex;
            }

            /**
             * sex is a string, and the setter takes any value unchecked.
             */
            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getLevelUrl() {
                return levelUrl;
            }

            public void setLevelUrl(String levelUrl) {
                this.levelUrl = levelUrl;
            }
        }
    }
}
