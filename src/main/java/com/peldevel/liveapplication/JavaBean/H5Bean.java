/*
 * Builds the nested answer object for the H5 page: callers create a resData with status, code,
 * message and a dataBean carrying the token, then set it on an H5Bean.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Answer handed to the H5 page through the JsBridge "getData" handler, serialized with Gson:
 * {"mresData":{"status":..,"code":..,"msg":..,"msgBody":{"token":..}}}.
 */
public class H5Bean implements Serializable {

    /**
     * There are no getters; Gson reads the private fields directly, so a field's name is its JSON
     * key and renaming one changes the output.
     */
    private resData mresData;

    public void setMresData(resData mresData) {
        this.mresData = mresData;
    }

    public static class resData implements Serializable {
        private int status;
        private String code;
        private String msg;
        private dataBean msgBody;

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsgBody(dataBean msgBody) {
            this.msgBody = msgBody;
        }

        public static class dataBean implements Serializable {
            private String token;

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
