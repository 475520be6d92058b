// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit), its own modules.chat.base.getuserBreifBean:
// the backend's reply to front/message/userBreifData (code, msg, data), read by fastjson and passed between
// screens as a Serializable extra.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class getuserBreifBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userId;
        private String onlineStatus;
        private int isOfficeUser;
        private int isAttention;
        private int hasBindWechat;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public int getIsOfficeUser() {
            return isOfficeUser;
        }

        public void setIsOfficeUser(int isOfficeUser) {
            this.isOfficeUser = isOfficeUser;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getHasBindWechat() {
            return hasBindWechat;
        }

        public void setHasBindWechat(int hasBindWechat) {
            this.hasBindWechat = hasBindWechat;
        }
    }
}
