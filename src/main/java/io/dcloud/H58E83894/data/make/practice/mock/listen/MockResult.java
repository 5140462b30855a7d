package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.util.List;

/**
 * Score of a listening or reading mock exam.
 */
public class MockResult {

    private String score;
    private String totalScore;
    private String useTime;
    private List<ResultQuestion> questionData;

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getUseTime() {
        return useTime;
    }

    public List<ResultQuestion> getQuestionData() {
        return questionData;
    }

    /**
     * Right or wrong for each question of one passage.
     */
    public static class ResultQuestion {

        private String title;
        private List<AnswerData> data;

        public String getTitle() {
            return title;
        }

        public List<AnswerData> getData() {
            return data;
        }
    }

    /**
     * Right or wrong for one question; answerType "1" is a right answer.
     */
    public static class AnswerData {

        private String answerType;

        public String getAnswerType() {
            return answerType;
        }
    }
}
