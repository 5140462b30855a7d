package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 题目解析
 */
public class LevelAnalysisItemData {

    private String discussContent;

    public String getDiscussContent() {
        return discussContent;
    }
}
