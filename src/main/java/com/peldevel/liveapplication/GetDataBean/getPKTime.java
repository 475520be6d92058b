/*
 * Holds one data object of three int values, read through getters only. getData returns null when
 * that object is absent.
 */
package com.peldevel.liveapplication.GetDataBean;

public class getPKTime {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of these ints reads as 0 when absent.
         */
        private int distanceTime;
        private int eventType;
        private int punishmentTime;

        public int getDistanceTime() {
            return distanceTime;
        }

        public int getEventType() {
            return eventType;
        }

        public int getPunishmentTime() {
            return punishmentTime;
        }
    }
}
