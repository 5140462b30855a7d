/*
 * Holds the user's leidou balance as text plus a list of entries, each giving a behavior label,
 * creation time, type and amount. All values are strings read through getters, so comparing or
 * summing them needs parsing.
 */
package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * Leidou balance and the entries of income and spending.
 */
public class LeidouReData {

    private String integral;
    private List<DetailsBean> details;

    public String getIntegral() {
        return integral;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private String behavior;
        private String createTime;
        /** "1" for income, anything else for spending. */
        private String type;
        /**
         * Amount of this one entry, separate from the outer integral, which is the balance.
         */
        private String integral;

        public String getBehavior() {
            return behavior;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
