/*
 * Models a three-level tree: the data object holds a list of provice entries, each with a name and
 * a list of city entries that carry only a name. Callers walk getData(), then getProvice(), then
 * getCity().
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getCityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProviceBean> provice;

        public List<ProviceBean> getProvice() {
            return provice;
        }

        /**
         * Either list getter returns null if that list was never set, so iteration needs a null
         * check first.
         */
        public static class ProviceBean {
            private List<CityBean> city;
            private String name;

            public List<CityBean> getCity() {
                return city;
            }

            public String getName() {
                return name;
            }

            public static class CityBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
