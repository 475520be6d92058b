/*
 * Holds one profile (avatarUrl, nickName) plus a list of key/value String pairs under meetingData.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getIphoneDetailsBean {
    /**
     * Null until filled, so getData().getMeetingData() needs both levels checked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        /**
         * Order is kept as given, and duplicate keys are not merged, because this is a plain list
         * rather than a map.
         */
        private List<MeetingDataBean> meetingData;
        private String nickName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<MeetingDataBean> getMeetingData() {
            return meetingData;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Both key and value are mutable Strings with setters, and both default to null.
         */
        public static class MeetingDataBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
