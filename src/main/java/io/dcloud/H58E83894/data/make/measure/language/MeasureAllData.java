/*
 * Carries an int code with two lists, values of MeasureContentData and exam of
 * MeasureContentDataItem; each list stays null until set.
 */
package io.dcloud.H58E83894.data.make.measure.language;

import java.util.List;

public class MeasureAllData {
    private int code;

    private List<MeasureContentData> values;

    /**
     * Shares the name exam with AnswerResult, but here it holds a list of type and userResult
     * pairs rather than one AnswerResult1.
     */
    private List<MeasureContentDataItem> exam;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MeasureContentData> getValues() {
        return values;
    }

    public void setValues(List<MeasureContentData> values) {
        this.values = values;
    }

    public List<MeasureContentDataItem> getExam() {
        return exam;
    }

    public void setExam(List<MeasureContentDataItem> exam) {
        this.exam = exam;
    }
}
