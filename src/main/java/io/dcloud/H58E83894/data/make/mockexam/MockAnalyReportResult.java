package io.dcloud.H58E83894.data.make.mockexam;

import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;

import java.util.List;

/**
 * 模考分析报告
 */
public class MockAnalyReportResult {

    private String score;
    /** 答对题数 */
    private String correct;
    /** 总题数 */
    private String num;
    /** 击败考生的百分比 */
    private String beat;
    private String useTime;
    private String aveTime;
    private String analysis;
    /** HTML */
    private String studySuggest;
    private Statistics statistics;
    private List<ReportTopic> topicData;
    private List<ReportQuestion> questionData;

    public String getScore() {
        return score;
    }

    public String getCorrect() {
        return correct;
    }

    public String getNum() {
        return num;
    }

    public String getBeat() {
        return beat;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getAveTime() {
        return aveTime;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getStudySuggest() {
        return studySuggest;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<ReportTopic> getTopicData() {
        return topicData;
    }

    public List<ReportQuestion> getQuestionData() {
        return questionData;
    }

    /**
     * 按题型、考点的统计
     */
    public static class Statistics {

        private List<StatisticsRadarCorrect> radarCorrect;
        private List<Integer> radarCorrectValue;
        private List<StatisticsRadarTime> radarTime;
        private List<Integer> radarTimeValue;
        private List<StatisticsSite> site;
        /** 正确率最低的题型 */
        private StatisticsRadarCorrect lowest;
        /** 0 为分析，1 为解决方法 */
        private List<String> siteSuggest;

        public List<StatisticsRadarCorrect> getRadarCorrect() {
            return radarCorrect;
        }

        public List<Integer> getRadarCorrectValue() {
            return radarCorrectValue;
        }

        public List<StatisticsRadarTime> getRadarTime() {
            return radarTime;
        }

        public List<Integer> getRadarTimeValue() {
            return radarTimeValue;
        }

        public List<StatisticsSite> getSite() {
            return site;
        }

        public StatisticsRadarCorrect getLowest() {
            return lowest;
        }

        public List<String> getSiteSuggest() {
            return siteSuggest;
        }
    }

    /**
     * 某题型的正确率
     */
    public static class StatisticsRadarCorrect {

        private String name;
        private String rate;

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * 某题型的平均用时
     */
    public static class StatisticsRadarTime {

        private String name;
        private String aveTime;

        public String getName() {
            return name;
        }

        public String getAveTime() {
            return aveTime;
        }
    }

    /**
     * 某考点的平均用时与建议
     */
    public static class StatisticsSite {

        private String name;
        private String aveTime;
        private String suggest;

        public String getName() {
            return name;
        }

        public String getAveTime() {
            return aveTime;
        }

        public String getSuggest() {
            return suggest;
        }
    }

    /**
     * 某话题的答题情况
     */
    public static class ReportTopic {

        private String name;
        private int total;
        private int correct;
        private int incorrect;

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public int getCorrect() {
            return correct;
        }

        public int getIncorrect() {
            return incorrect;
        }
    }

    /**
     * 一篇文章下各题的对错
     */
    public static class ReportQuestion {

        private String title;
        private List<MockResult.AnswerData> data;

        public String getTitle() {
            return title;
        }

        public List<MockResult.AnswerData> getData() {
            return data;
        }
    }
}
