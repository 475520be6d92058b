/*
 * Two-level holder: data wraps a menu list of MenuBean entries (icon, name, url) and one
 * UserDetailBean (phone and a certification flag). A caller walking getData().getMenu() must guard
 * each step, since any level left unfilled is null.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MenuBean> menu;
        private UserDetailBean userDetail;

        public List<MenuBean> getMenu() {
            return menu;
        }

        public UserDetailBean getUserDetail() {
            return userDetail;
        }

        public static class MenuBean {
            private String icon;
            private String name;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class UserDetailBean {
            private String phone;
            /**
             * Reads false when never set.
             */
            private boolean certification;

            public String getPhone() {
                return phone;
            }

            public boolean isCertification() {
                return certification;
            }
        }
    }
}
