package io.dcloud.H58E83894.data.make.measure.level;

/**
 * One cell of the answer card; an empty answer means not answered.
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
