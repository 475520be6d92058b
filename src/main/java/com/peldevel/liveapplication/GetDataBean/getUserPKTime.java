/*
 * Wraps one DataBean giving two int durations, distanceTime and punishmentTime, plus the
 * opponent's user id, nickname and avatar URL. The ints default to 0 when unset, so a zero time
 * and a missing time look the same.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getUserPKTime {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int distanceTime;
        private String opponentAvatarUrl;
        private String opponentNickName;
        private String opponentUserId;
        private int punishmentTime;

        public int getDistanceTime() {
            return distanceTime;
        }

        public String getOpponentAvatarUrl() {
            return opponentAvatarUrl;
        }

        public String getOpponentNickName() {
            return opponentNickName;
        }

        public String getOpponentUserId() {
            return opponentUserId;
        }

        public int getPunishmentTime() {
            return punishmentTime;
        }
    }
}
