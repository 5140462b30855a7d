package io.dcloud.H58E83894.data.make.measure.level;

/**
 * The user's answer to the question.
 */
public class LevelAnalysisItemUserAnswerData {

    private String answer;

    public String getAnswer() {
        return answer;
    }
}
