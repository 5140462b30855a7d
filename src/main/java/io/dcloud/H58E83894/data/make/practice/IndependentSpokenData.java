/*
 * Holds the data for one speaking task: the ids pid, sid, recordId and contentId, the title,
 * reading and question text, and the question, listening, image and article-background paths. It
 * implements Serializable so Java serialization can write and read it as a whole. Besides getters
 * and setters it has only a toString.
 */
package io.dcloud.H58E83894.data.make.practice;

import java.io.Serializable;

public class IndependentSpokenData implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after the class is
     * recompiled. Changing it makes those streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7811955790975425799L;
    /**
     * Int fields such as pid, recordId, token and achieve read as 0 until they are set.
     */
    private int pid;
    private int recordId;
    private String questionPath;
    private String titleType;
    private String listeningPath;
    private String readingContent;
    private String title;
    private int token;
    private String questionType;
    private String articleBgPath;//文章背景图
    private String questionContent;
    private int achieve;
    private int contentId;
    private String image;
    private int sid;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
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

    public String getArticleBgPath() {
        return articleBgPath;
    }

    public void setArticleBgPath(String articleBgPath) {
        this.articleBgPath = articleBgPath;
    }

    public String getQuestionPath() {
        return questionPath;
    }

    public void setQuestionPath(String questionPath) {
        this.questionPath = questionPath;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getReadingContent() {
        return readingContent;
    }

    public void setReadingContent(String readingContent) {
        this.readingContent = readingContent;
    }

    public String getListeningPath() {
        return listeningPath;
    }

    public void setListeningPath(String listeningPath) {
        this.listeningPath = listeningPath;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        // Prints only contentId and the text and path fields. pid, sid, recordId, title, token,
        // questionType, achieve and image are left out, so log output alone won't show them.
        return "IndependentSpokenData{" +
                "contentId=" + contentId +
                ", readingContent='" + readingContent + '\'' +
                ", listeningPath='" + listeningPath + '\'' +
                ", questionContent='" + questionContent + '\'' +
                ", questionPath='" + questionPath + '\'' +
                ", articleBgPath='" + articleBgPath + '\'' +
                ", titleType='" + titleType + '\'' +
                '}';
    }
}
