/*
 * Pairs the next question, held as a StartMockResult, with a recordId; both are plain fields with
 * getters and setters.
 */
package io.dcloud.H58E83894.data.make.practice;

public class NextSubjectResult {

    private StartMockResult question;
    private int recordId;

    public StartMockResult getQuestion() {
        return question;
    }

    public void setQuestion(StartMockResult question) {
        this.question = question;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }


}
