/*
 * Bundles three lists, of X2UserAnswer, X2History and X2UserDiscuss, under the names userAnswer,
 * testHistory and userDiscuss, each with a getter and setter.
 */
package io.dcloud.H58E83894.data.db;

import io.dcloud.H58E83894.data.question.X2History;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.data.question.X2UserDiscuss;

import java.util.List;

public class UpFileRecord {
    /**
     * The names differ from LoadFileRecord, which holds the same answer and history types as
     * answer and historyData.
     */
    private List<X2UserAnswer> userAnswer;
    private List<X2History> testHistory;
    /**
     * The getters hand back the very list that was set, so changes a caller makes to it show
     * through here.
     */
    private List<X2UserDiscuss> userDiscuss;

    public List<X2UserAnswer> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<X2UserAnswer> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public List<X2History> getTestHistory() {
        return testHistory;
    }

    public void setTestHistory(List<X2History> testHistory) {
        this.testHistory = testHistory;
    }

    public List<X2UserDiscuss> getUserDiscuss() {
        return userDiscuss;
    }

    public void setUserDiscuss(List<X2UserDiscuss> userDiscuss) {
        this.userDiscuss = userDiscuss;
    }
}
