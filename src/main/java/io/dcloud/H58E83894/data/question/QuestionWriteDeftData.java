/*
 * Carries a question id, a text draft and a mock flag as one value, filled either through the
 * three-argument constructor or through setters after the no-argument one.
 */
package io.dcloud.H58E83894.data.question;

public class QuestionWriteDeftData {
    private String questionId;
    private String tempContent;
    private boolean isMock;//是否是模拟考试

    public QuestionWriteDeftData(String questionId, String tempContent, boolean dbMock) {
        this.questionId = questionId;
        this.tempContent = tempContent;
        this.isMock = dbMock;
    }

    /**
     * Leaves questionId and tempContent null and isMock false until setters run.
     */
    public QuestionWriteDeftData() {
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTempContent() {
        return tempContent;
    }

    public void setTempContent(String tempContent) {
        this.tempContent = tempContent;
    }

    /**
     * The getter is named getIsMock rather than isMock, so any accessor-based property lookup sees
     * a property called isMock.
     */
    public boolean getIsMock() {
        return isMock;
    }

    public void setIsMock(boolean mock) {
        isMock = mock;
    }
}
