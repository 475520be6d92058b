/*
 * Holds one group record named DataBeanX because it contains its own list field called data of
 * DataBean title/value pairs, so getData().getData() returns those pairs. Alongside them sit the
 * group's avatar, id, name, notice, currentNum and totalNum strings and a member list.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getGroupDetailBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String avatarUrl;
        /**
         * currentNum and totalNum are strings; showing 8/50 just joins the text, but comparing
         * them needs parsing.
         */
        private String currentNum;
        /**
         * Not the outer data: this list holds title/value pairs inside the group record.
         */
        private List<DataBean> data;
        private String groupId;
        private List<MemberListBean> memberList;
        private String name;
        private String notice;
        private String totalNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getGroupId() {
            return groupId;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public static class DataBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Only avatarUrl has a setter, so code can swap a member's avatar URL in place while
         * nickName and userId stay read-only.
         */
        public static class MemberListBean {
            private String avatarUrl;
            private String nickName;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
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
