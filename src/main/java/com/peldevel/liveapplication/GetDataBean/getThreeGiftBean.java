/*
 * Holds a list of DataBean entries, each with a user id, a nickname, a gift count as text and an
 * int position. Entries come back in list order; position is a separate value, and nothing here
 * sorts by it.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getThreeGiftBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String giftNum;
        private String nickName;
        private int position;
        private String userId;

        public String getGiftNum() {
            return giftNum;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPosition() {
            return position;
        }

        public String getUserId() {
            return userId;
        }
    }
}
