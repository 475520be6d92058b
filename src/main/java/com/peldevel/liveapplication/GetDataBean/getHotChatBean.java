/*
 * Holds a list of group entries with avatar, femaleNum, groupId, isGroupMember, name, notice and
 * totalNum, all strings, each with a getter and setter. The entries share most fields with
 * getGroupBean's list entries, lacking status and adding isGroupMember, but the two types are
 * unrelated, so values must be copied field by field between them.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getHotChatBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String femaleNum;
        private String groupId;
        /**
         * A string, not a boolean; a change in membership can be written to the entry in place
         * with setIsGroupMember instead of reloading the list.
         */
        private String isGroupMember;
        private String name;
        private String notice;
        private String totalNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getFemaleNum() {
            return femaleNum;
        }

        public void setFemaleNum(String femaleNum) {
            this.femaleNum = femaleNum;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getIsGroupMember() {
            return isGroupMember;
        }

        public void setIsGroupMember(String isGroupMember) {
            this.isGroupMember = isGroupMember;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTotalNum() {
            return totalNum;
        }

        /**
         * totalNum and femaleNum stay strings, so a count change, e.g. "9" to "10", is done by
         * parsing, adding and setting the new text.
         */
        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }
}
