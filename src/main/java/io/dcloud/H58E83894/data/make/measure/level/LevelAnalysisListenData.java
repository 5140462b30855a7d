/*
 * Holds the listening-analysis result for one level-test question: a status code and a nested
 * QuestionBean. That nested bean groups the user's answers, the question itself, the listening
 * article text and a list of discussion items. Each part is reached through plain getters and
 * setters, and any part not filled in stays null.
 */
package io.dcloud.H58E83894.data.make.measure.level;

import java.util.List;

public class LevelAnalysisListenData {

    private int code;
    private QuestionBean question;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public static class QuestionBean {
        private List<LevelAnalysisItemUserAnswerData> answer;
        /**
         * Inside this file the simple name QuestionBean means the nested class below, so the other
         * package's QuestionBean must be written out in full here; shortening it would make son
         * refer to this nested type.
         */
        private io.dcloud.H58E83894.data.make.QuestionBean son;
        private LevelListenTextData article;
        private List<LevelAnalysisItemData> discuss;


        public List<LevelAnalysisItemUserAnswerData> getAnswer() {
            return answer;
        }

        public void setAnswer(List<LevelAnalysisItemUserAnswerData> answer) {
            this.answer = answer;
        }

        public io.dcloud.H58E83894.data.make.QuestionBean getSon() {
            return son;
        }

        public void setSon(io.dcloud.H58E83894.data.make.QuestionBean son) {
            this.son = son;
        }

        public LevelListenTextData getArticle() {
            return article;
        }

        public void setArticle(LevelListenTextData article) {
            this.article = article;
        }

        public List<LevelAnalysisItemData> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<LevelAnalysisItemData> discuss) {
            this.discuss = discuss;
        }

    }
}
