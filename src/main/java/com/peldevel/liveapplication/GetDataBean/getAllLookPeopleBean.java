/*
 * Response shape with two levels. data carries one profile, with avatar, nickname, level, wallet
 * and distance counts, and payment and activity flags. It also carries a list of user rows, each
 * with location, fans, level and rank images, gift counts, sex, a sort value and labels. Getters
 * only; a Gson-style parser fills it by field name. Most values are kept as String, while isPayed,
 * isSevenActive and sex are ints that read 0 when absent.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getAllLookPeopleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String distanceCount;
        private int isPayed;
        private int isSevenActive;
        private String level;
        /**
         * list, and each row's label, are null rather than empty when the key is absent.
         */
        private List<ListBean> list;
        private String nickName;
        private String rangeUrl;
        private String walletCount;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDistanceCount() {
            return distanceCount;
        }

        public int getIsPayed() {
            return isPayed;
        }

        public int getIsSevenActive() {
            return isSevenActive;
        }

        public String getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRangeUrl() {
            return rangeUrl;
        }

        public String getWalletCount() {
            return walletCount;
        }

        public static class ListBean {
            private String avatarUrl;
            private String city;
            private String fans;
            private String isDeliveryFeatures;
            private int isPayed;
            private int isSevenActive;
            /**
             * Each label is an object carrying tagName, not a bare string. A JSON array of plain
             * strings fails to parse into it, and FastJsonTools then returns null for the whole
             * bean.
             */
            private List<LabelBean> label;
            private String level;
            private String levelUrl;
            private String liwu;
            private String liwuCount;
            private String nickName;
            private String province;
            private String rangeUrl;
            private String rankUrl;
            /**
             * sex is an int with no mapping here; 0 is also what an absent key yields, so a sent 0
             * cannot be told apart from a missing key.
             */
            private int sex;
            /**
             * sort is text, so ordering rows by it is lexical: "10" comes before "9".
             */
            private String sort;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCity() {
                return city;
            }

            public String getFans() {
                return fans;
            }

            public String getIsDeliveryFeatures() {
                return isDeliveryFeatures;
            }

            public int getIsPayed() {
                return isPayed;
            }

            public int getIsSevenActive() {
                return isSevenActive;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public String getLevel() {
                return level;
            }

            public String getLevelUrl() {
                return levelUrl;
            }

            public String getLiwu() {
                return liwu;
            }

            public String getLiwuCount() {
                return liwuCount;
            }

            public String getNickName() {
                return nickName;
            }

            public String getProvince() {
                return province;
            }

            public String getRangeUrl() {
                return rangeUrl;
            }

            public String getRankUrl() {
                return rankUrl;
            }

            public int getSex() {
                return sex;
            }

            public String getSort() {
                return sort;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Matches array elements shaped like {"tagName": ...}.
             */
            public static class LabelBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }
            }
        }
    }
}
