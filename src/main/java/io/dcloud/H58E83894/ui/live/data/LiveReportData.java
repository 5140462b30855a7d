/*
 * Holds one after-class report in two parts: data with the user's own figures and rankingList with
 * three separate lists of places. Only getters exist, so the values come from the parsed report.
 * Every field is text, counts and percentages included, and readers convert them themselves.
 */
package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * After-class report: the user's own attendance and three rankings.
 */
public class LiveReportData {

    private DataBean data;
    private RankingListBean rankingList;

    public DataBean getData() {
        return data;
    }

    public RankingListBean getRankingList() {
        return rankingList;
    }

    /**
     * Duration is seconds as text: "3725" reads as 1 h 2 min 5 s once parsed to a number.
     */
    public static class DataBean {

        private String nickname;
        private String classname;
        /** "1" to "4" stand for B-, B+, A- and A+. */
        private String level;
        /** Correct rate, in percent. */
        private String accuracy;
        /** Number of exercises done. */
        private String practice;
        /** Number of text messages sent. */
        private String interaction;
        /** Time online, in seconds. */
        private String duration;

        public String getNickname() {
            return nickname;
        }

        public String getClassname() {
            return classname;
        }

        public String getLevel() {
            return level;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getPractice() {
            return practice;
        }

        public String getInteraction() {
            return interaction;
        }

        public String getDuration() {
            return duration;
        }
    }

    public static class RankingListBean {

        /**
         * The three lists hold AccuracyBean, IntegralBean and InteractionBean places; only the
         * accuracy places carry a percent besides their num.
         */
        private List<AccuracyBean> accuracy;
        private List<IntegralBean> integral;
        private List<InteractionBean> interaction;

        public List<AccuracyBean> getAccuracy() {
            return accuracy;
        }

        public List<IntegralBean> getIntegral() {
            return integral;
        }

        public List<InteractionBean> getInteraction() {
            return interaction;
        }

        /**
         * One place in the correct-rate ranking.
         */
        public static class AccuracyBean {

            private String nickname;
            /** Number of answers. */
            private String num;
            /**
             * Correct rate of this place, kept as text like the report's other figures.
             */
            private String percent;

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getPercent() {
                return percent;
            }
        }

        /**
         * One place in the leidou ranking.
         */
        public static class IntegralBean {

            private String nickname;
            /**
             * num is kept as text, so compare places only after parsing it, since "9" sorts after
             * "10" as a string.
             */
            private String num;

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * One place in the interaction ranking.
         */
        public static class InteractionBean {

            private String nickname;
            private String num;

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
