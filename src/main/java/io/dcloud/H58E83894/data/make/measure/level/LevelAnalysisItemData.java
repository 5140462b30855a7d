package io.dcloud.H58E83894.data.make.measure.level;

/**
 * The analysis of a question.
 */
public class LevelAnalysisItemData {

    private String discussContent;

    public String getDiscussContent() {
        return discussContent;
    }
}
