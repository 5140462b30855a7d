package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * 课后报告：本人的上课情况与三项排行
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

    public static class DataBean {

        private String nickname;
        private String classname;
        /** "1" 到 "4" 对应 B-、B+、A-、A+ */
        private String level;
        /** 正确率（%） */
        private String accuracy;
        /** 完成练习次数 */
        private String practice;
        /** 文字互动次数 */
        private String interaction;
        /** 在线时长，秒 */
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
         * 正确率排行的一名
         */
        public static class AccuracyBean {

            private String nickname;
            /** 答题数 */
            private String num;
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
         * 雷豆排行的一名
         */
        public static class IntegralBean {

            private String nickname;
            private String num;

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * 互动排行的一名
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
