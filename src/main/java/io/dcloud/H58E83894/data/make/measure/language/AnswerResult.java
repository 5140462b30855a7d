/*
 * Wraps an int code with one AnswerResult1 named exam; these are 0 and null until set.
 */
package io.dcloud.H58E83894.data.make.measure.language;

public class AnswerResult {


    private int code;

    private AnswerResult1 exam;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AnswerResult1 getExam() {
        return exam;
    }

    public void setExam(AnswerResult1 exam) {
        this.exam = exam;
    }
}
