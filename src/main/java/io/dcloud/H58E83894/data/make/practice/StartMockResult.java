package io.dcloud.H58E83894.data.make.practice;

import java.io.Serializable;

/**
 * 开始或继续模考的返回，也用作进入做题页时传递的进度：套题 sid、记录 recordId、当前篇 pid 与题 qid、
 * 题号 num。questionTitle、isAllMock、examType 等由客户端在跳转前填写。
 */
public class StartMockResult implements Serializable {

    private String id;
    private String sid;
    private String recordId;
    private String pid;
    private String qid;
    private String type;
    /** 当前题号，0 表示从第一题开始 */
    private int num;
    private int totalNum;
    private int questionId;
    private String title;
    private String questionTitle;
    private String examType;
    /** 是否为全套模考中的一科 */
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
