/*
 * One answer-sheet entry: a map title, content and record ids, the user's answers as X2UserAnswer
 * objects and an int flag, all reached through plain accessors.
 */
package io.dcloud.H58E83894.data.make.practice.read;

import io.dcloud.H58E83894.data.question.X2UserAnswer;

import java.util.List;

/**
 * 阅读答题卡数据
 */
public class ReadResultData {

    private String mapTitle;
    private int contentId;
    private int recordId;
    private List<X2UserAnswer> x2UserAnswers;
    /**
     * No constants for flag are defined here; it defaults to 0 when unset.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getMapTitle() {
        return mapTitle;
    }

    public void setMapTitle(String mapTitle) {
        this.mapTitle = mapTitle;
    }

    public List<X2UserAnswer> getX2UserAnswers() {
        return x2UserAnswers;
    }

    public void setX2UserAnswers(List<X2UserAnswer> x2UserAnswers) {
        this.x2UserAnswers = x2UserAnswers;
    }


    @Override
    public String toString() {
        // Only mapTitle and the answers are printed. contentId, recordId and flag are omitted, so
        // entries that differ only in those print the same.
        return "ReadResultData{" +
                "mapTitle='" + mapTitle + '\'' +
                ", x2UserAnswers=" + x2UserAnswers +
                '}';
    }
}
