package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.util.List;

/**
 * 听力、阅读模考的成绩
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
     * 一篇文章下各题的对错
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
     * 一题的对错；answerType "1" 为答对
     */
    public static class AnswerData {

        private String answerType;

        public String getAnswerType() {
            return answerType;
        }
    }
}
