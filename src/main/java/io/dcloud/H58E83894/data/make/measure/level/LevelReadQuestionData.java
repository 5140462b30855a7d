/*
 * Holds one reading step: the passage as LevelReadTextData, the current question, its analyses and
 * the id of the next question. Questions thus form a chain that runs from the passage's startId
 * through each nextId. All fields are read through getters only.
 */
package io.dcloud.H58E83894.data.make.measure.level;

import java.util.List;

/**
 * A reading question of the TOEFL level test, with its passage.
 */
public class LevelReadQuestionData {

    private LevelReadTextData data;
    /**
     * Refers to the nested QuestionBean below, not to the top-level QuestionBean of the make
     * package, which has different fields.
     */
    private QuestionBean question;
    /**
     * Null rather than empty when absent, so check it before reading entries.
     */
    private List<LevelAnalysisItemData> discuss;
    /** Empty on the last question. */
    private String nextId;
    private String questionNum;
    private int articleTotle;

    public LevelReadTextData getData() {
        return data;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public List<LevelAnalysisItemData> getDiscuss() {
        return discuss;
    }

    public String getNextId() {
        return nextId;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public int getArticleTotle() {
        return articleTotle;
    }

    public static class QuestionBean {

        private String id;
        private String pid;
        private String content;
        private String question;
        /** Options. */
        private String questionContent;
        private String questionType;
        private String postionW;
        private String postionD;
        /**
         * answer and userAnswer are both strings; comparing them with equals gives right or wrong
         * only when both use one format.
         */
        private String answer;
        private String userAnswer;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getContent() {
            return content;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getPostionW() {
            return postionW;
        }

        public String getPostionD() {
            return postionD;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }
    }
}
