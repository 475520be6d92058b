/*
 * Gathers a profile page into one object: a balance String, a list of menu entries, and three
 * sections named myLevel, mywallet and personal. The four nested types are independent value
 * holders read through getters. DataBean alone offers setters, and only for its list and section
 * references, so callers can swap a whole section but cannot edit the fields inside it. Unset
 * references stay null, so each getter chain needs its own null check.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getMainMeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has no setter, unlike the four fields below; it holds only what the object was filled
         * with.
         */
        private String balance;
        private List<MenuListBean> menuList;
        private MyLevelBean myLevel;
        private MywalletBean mywallet;
        private PersonalBean personal;

        public String getBalance() {
            return balance;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        /**
         * Stores the given list reference as is; passing null clears the menu.
         */
        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public MyLevelBean getMyLevel() {
            return myLevel;
        }

        /**
         * Replaces the whole section object; the fields inside MyLevelBean have no setters.
         */
        public void setMyLevel(MyLevelBean myLevel) {
            this.myLevel = myLevel;
        }

        public MywalletBean getMywallet() {
            return mywallet;
        }

        public void setMywallet(MywalletBean mywallet) {
            this.mywallet = mywallet;
        }

        public PersonalBean getPersonal() {
            return personal;
        }

        public void setPersonal(PersonalBean personal) {
            this.personal = personal;
        }

        /**
         * One menu row: iconUrl, title, subTitle and url, all read-only Strings.
         */
        public static class MenuListBean {
            private String iconUrl;
            private String subTitle;
            private String title;
            private String url;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Shares title, subTitle and url with MenuListBean but has bgUrl in place of iconUrl.
         */
        public static class MyLevelBean {
            private String bgUrl;
            private String subTitle;
            private String title;
            private String url;

            public String getBgUrl() {
                return bgUrl;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Counts such as attentions, fans, visitors and watches are Strings, so arithmetic on them
         * needs parsing; sex is an int that defaults to 0.
         */
        public static class PersonalBean {
            private String age;
            private String attentions;
            private String avatarUrl;
            private String fans;
            private String headBgUrl;
            private String level;
            private String nickName;
            private int sex;
            private String userId;
            private String visitors;
            private String watches;
            /**
             * The boolean getters are isCertification and isUploadAvatar, and both return false
             * when the value is absent.
             */
            private boolean certification;
            private boolean uploadAvatar;

            public String getAge() {
                return age;
            }

            public String getAttentions() {
                return attentions;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getFans() {
                return fans;
            }

            public String getHeadBgUrl() {
                return headBgUrl;
            }

            public String getLevel() {
                return level;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getUserId() {
                return userId;
            }

            public String getVisitors() {
                return visitors;
            }

            public String getWatches() {
                return watches;
            }

            public boolean isCertification() {
                return certification;
            }

            public boolean isUploadAvatar() {
                return uploadAvatar;
            }
        }

        /**
         * Like MyLevelBean without a url; it has only bgUrl, title and subTitle.
         */
        public static class MywalletBean {
            private String bgUrl;
            private String subTitle;
            private String title;

            public String getBgUrl() {
                return bgUrl;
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
