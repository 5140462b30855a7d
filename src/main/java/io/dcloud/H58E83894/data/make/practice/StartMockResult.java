package io.dcloud.H58E83894.data.make.practice;

import java.io.Serializable;

/**
 * Answer to starting or continuing a mock exam, also passed as the progress to the question
 * screen: set sid, record recordId, current passage pid and question qid, question number num.
 * The client fills in questionTitle, isAllMock, examType and the like before it opens the screen.
 */
public class StartMockResult implements Serializable {

    private String id;
    private String sid;
    private String recordId;
    private String pid;
    private String qid;
    private String type;
    /** Current question number; 0 starts from the first question. */
    private int num;
    private int totalNum;
    private int questionId;
    private String title;
    private String questionTitle;
    private String examType;
    /** Whether this is one section of a full mock exam. */
    private boolean isAllMock;

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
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

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public boolean isAllMock() {
        return isAllMock;
    }

    /** Same flag as isAllMock(); Kotlin callers read and write it as allMock too. */
    public boolean getAllMock() {
        return isAllMock;
    }

    public void setAllMock(boolean allMock) {
        isAllMock = allMock;
    }

    @Override
    public String toString() {
        return "StartMockResult{" +
                "sid='" + sid + '\'' +
                ", recordId='" + recordId + '\'' +
                ", pid='" + pid + '\'' +
                ", qid='" + qid + '\'' +
                ", type='" + type + '\'' +
                ", num=" + num +
                ", totalNum=" + totalNum +
                ", questionId=" + questionId +
                ", title='" + title + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", examType='" + examType + '\'' +
                ", isAllMock=" + isAllMock +
                '}';
    }
}
