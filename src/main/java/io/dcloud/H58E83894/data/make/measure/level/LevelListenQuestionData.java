/*
 * Carries one question of a level listening test together with paging values: articleTotle, the
 * next pid, a next marker and the question number. It is a plain holder with getters and setters
 * and no logic.
 */
package io.dcloud.H58E83894.data.make.measure.level;

import io.dcloud.H58E83894.data.make.QuestionBean;

public class LevelListenQuestionData {

    /**
     * This QuestionBean is the one imported from the data.make package, not the nested class of
     * LevelAnalysisListenData.
     */
    private QuestionBean data;
    private int articleTotle;
    private String nextPid;
    private int questionNum;// 题号
    private String next;

    public LevelListenQuestionData() {

    }


    public QuestionBean getData() {
        return data;
    }

    public void setData(QuestionBean data) {
        this.data = data;
    }

    public int getArticleTotle() {
        return articleTotle;
    }

    public void setArticleTotle(int articleTotle) {
        this.articleTotle = articleTotle;
    }

    public String getNextPid() {
        return nextPid;
    }

    public void setNextPid(String nextPid) {
        this.nextPid = nextPid;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

}
