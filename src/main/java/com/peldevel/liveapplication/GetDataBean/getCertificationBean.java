/*
 * Carries one user record of seven strings, reached through getData() and read only through
 * getters. Nothing here assigns the fields, so any value not supplied stays null.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.io.Serializable;

public class getCertificationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean alone implements Serializable, so this inner record can be passed as a serialized
     * object on its own, while the outer wrapper cannot. anchorCheck, certification and realPerson
     * are strings, so any check on them is a string comparison.
     */
    public static class DataBean implements Serializable {
        private String anchorCheck;
        private String avatarUrl;
        private String certification;
        private String nickName;
        private String phone;
        private String realPerson;
        private String userId;

        public String getAnchorCheck() {
            return anchorCheck;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCertification() {
            return certification;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealPerson() {
            return realPerson;
        }

        public String getUserId() {
            return userId;
        }
    }
}
