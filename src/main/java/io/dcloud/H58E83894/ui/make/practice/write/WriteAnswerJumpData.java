package io.dcloud.H58E83894.ui.make.practice.write;

import java.io.Serializable;

/**
 * Question data passed to the writing answer screen. Practice passes only the question; a mock
 * exam also passes sid, recordId, the current question's place achieve (from 1) and the number of
 * questions allQuestionNum.
 */
public class WriteAnswerJumpData implements Serializable {

    private int questionId;
    private int pid;
    private String title;
    private String questionTitle;
    /** Reading passage of integrated writing; empty for independent writing. */
    private String readText;
    /** Listening URL of integrated writing; empty for independent writing. */
    private String questionListenPath;
    /** 8 for independent writing. */
    private int writeType;
    private boolean isMock;
    private boolean isAllMock;
    private int sid;
    private int recordId;
    private int achieve;
    private int allQuestionNum;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getReadText() {
        return readText;
    }

    public void setReadText(String readText) {
        this.readText = readText;
    }

    public String getQuestionListenPath() {
        return questionListenPath;
    }

    public void setQuestionListenPath(String questionListenPath) {
        this.questionListenPath = questionListenPath;
    }

    public int getWriteType() {
        return writeType;
    }

    public void setWriteType(int writeType) {
        this.writeType = writeType;
    }

    public boolean isMock() {
        return isMock;
    }

    /** Same flag as isMock(); Kotlin callers write it as mock too. */
    public boolean getMock() {
        return isMock;
    }

    public void setMock(boolean mock) {
        isMock = mock;
    }

    public boolean isAllMock() {
        return isAllMock;
    }

    /** Same flag as isAllMock(); Kotlin callers write it as allMock too. */
    public boolean getAllMock() {
        return isAllMock;
    }

    public void setAllMock(boolean allMock) {
        isAllMock = allMock;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getAchieve() {
        return achieve;
    }

    public void setAchieve(int achieve) {
        this.achieve = achieve;
    }

    public int getAllQuestionNum() {
        return allQuestionNum;
    }

    public void setAllQuestionNum(int allQuestionNum) {
        this.allQuestionNum = allQuestionNum;
    }
}
