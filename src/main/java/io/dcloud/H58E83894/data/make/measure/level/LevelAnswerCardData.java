package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 答题卡的一格；answer 为空表示未作答
 */
public class LevelAnswerCardData {

    private String id;
    private String title;
    private String answer;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
