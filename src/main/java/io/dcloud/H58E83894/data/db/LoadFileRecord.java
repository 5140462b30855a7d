/*
 * Carries two lists, X2UserAnswer entries under answer and X2History entries under historyData,
 * through getters and setters.
 */
package io.dcloud.H58E83894.data.db;

import io.dcloud.H58E83894.data.question.X2History;
import io.dcloud.H58E83894.data.question.X2UserAnswer;

import java.util.List;

public class LoadFileRecord {
    /**
     * Both lists stay null until set, and the getters return the stored reference unchanged, so
     * callers must handle null.
     */
    private List<X2UserAnswer> answer;
    private List<X2History> historyData;

    public List<X2UserAnswer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<X2UserAnswer> answer) {
        this.answer = answer;
    }

    public List<X2History> getHistoryData() {
        return historyData;
    }

    public void setHistoryData(List<X2History> historyData) {
        this.historyData = historyData;
    }
}
