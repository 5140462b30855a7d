/*
 * Holds a mock exam report. Headline figures are kept as strings, a Statistics block covers
 * question types and exam points, ReportTopic holds per-topic counts, and ReportQuestion holds
 * per-passage right or wrong lists by reusing MockResult.AnswerData. Every class here has private
 * fields and only getters, so only reflection-based filling can set them. Most numbers are strings
 * that callers parse before computing; ReportTopic's counts are the ints.
 */
package io.dcloud.H58E83894.data.make.mockexam;

import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;

import java.util.List;

/**
 * Analysis report of a mock exam.
 */
public class MockAnalyReportResult {

    private String score;
    /** Number of right answers. */
    private String correct;
    /** Number of questions. */
    private String num;
    /** Percentage of test takers beaten. */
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
     * Statistics by question type and exam point.
     */
    public static class Statistics {

        /**
         * radarCorrect and radarCorrectValue are separate lists, and so are radarTime and
         * radarTimeValue. Nothing here ties their sizes or order together, so code that pairs them
         * by index should check both lengths.
         */
        private List<StatisticsRadarCorrect> radarCorrect;
        private List<Integer> radarCorrectValue;
        private List<StatisticsRadarTime> radarTime;
        private List<Integer> radarTimeValue;
        private List<StatisticsSite> site;
        /** Question type with the lowest correct rate. */
        private StatisticsRadarCorrect lowest;
        /** 0 is the analysis, 1 the remedy. */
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
     * Correct rate of one question type.
     */
    public static class StatisticsRadarCorrect {

        private String name;
        /**
         * A string, so parse it before comparing rates; as text, "9" sorts after "10".
         */
        private String rate;

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * Average time of one question type.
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
     * Average time and advice for one exam point.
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
     * Answers on one topic.
     */
    public static class ReportTopic {

        private String name;
        private int total;
        private int correct;
        /**
         * Nothing enforces correct + incorrect == total. A rate from these ints needs care: 3 / 4
         * is 0 in integer division, while 3 * 100 / 4 gives 75. total 0 must be guarded against.
         */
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
     * Right or wrong for each question of one passage.
     */
    public static class ReportQuestion {

        private String title;
        /**
         * Reuses MockResult.AnswerData from the practice package, so changes to that class change
         * this report too.
         */
        private List<MockResult.AnswerData> data;

        public String getTitle() {
            return title;
        }

        public List<MockResult.AnswerData> getData() {
            return data;
        }
    }
}
