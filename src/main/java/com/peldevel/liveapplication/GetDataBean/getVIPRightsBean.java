/*
 * Wraps one DataBean: the user's avatar and nickname, a VIP flag, an end time, a price, a goods
 * id, a banner list of strings, a total-rights string and a list of RightsBean items (icon, title,
 * subtitle). All access is through getters, and each list comes back as stored, null if never
 * filled.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getVIPRightsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private List<String> banner;
        /**
         * The end time is plain text; nothing here parses it into a date.
         */
        private String endTime;
        private int goodId;
        /**
         * An int flag rather than a boolean, and 0 is also its value when unset.
         */
        private int isVip;
        private String nickName;
        private String price;
        private List<RightsBean> rights;
        private String totalRights;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<String> getBanner() {
            return banner;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGoodId() {
            return goodId;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPrice() {
            return price;
        }

        public List<RightsBean> getRights() {
            return rights;
        }

        public String getTotalRights() {
            return totalRights;
        }

        public static class RightsBean {
            private String icon;
            private String subTitle;
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
