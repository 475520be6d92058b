/*
 * Wraps one DataBean for a ranking: the user's own avatar, nickname, points and rank, plus a
 * rankList of RankListBean rows with the same four values for each entry. Points and ranks are
 * strings at both levels, so ordering or comparing them needs parsing. The list keeps whatever
 * order it was filled in, and nothing here sorts it.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class promotionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String myPoints;
        private String myRank;
        private String nickName;
        private List<RankListBean> rankList;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getMyPoints() {
            return myPoints;
        }

        public String getMyRank() {
            return myRank;
        }

        public String getNickName() {
            return nickName;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class RankListBean {
            private String avatarUrl;
            private String nickName;
            private String points;
            private String rank;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPoints() {
                return points;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
