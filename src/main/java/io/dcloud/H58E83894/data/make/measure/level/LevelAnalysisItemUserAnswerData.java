package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 用户在该题的作答
 */
public class LevelAnalysisItemUserAnswerData {

    private String answer;

    public String getAnswer() {
        return answer;
    }
}
