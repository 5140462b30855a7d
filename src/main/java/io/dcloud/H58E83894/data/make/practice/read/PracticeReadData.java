/*
 * Carries one reading-practice passage: its text in two forms, question ids and count, record id,
 * audio and image paths, title, time positions, statistics and a start index. All members are
 * plain accessors apart from toString. Because the class is Serializable, serialization only
 * succeeds if the runtime objects in its fields, such as doStatistics and the lists, are
 * serializable too.
 */
package io.dcloud.H58E83894.data.make.practice.read;

import io.dcloud.H58E83894.data.make.practice.PracticeDoStatistics;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读练习数据
 */
public class PracticeReadData implements Serializable {

    /**
     * countQuestion is stored separately and is never computed from this list's size.
     */
    private List<Integer> ids;
    private int contentId;
    private String readContent;
    private String readContentCn;
    /**
     * contentCN has no getter or setter here, so it stays null unless set by other means; it is
     * read only by toString.
     */
    private List<String> contentCN;
    private int countQuestion;
    private int recordId;//做题记录id
    private String listenFile;//监听文件地址
    private String imagePath;//题目图片
    private String title;//标题
    private List<String> timePosition;//匹配的时间
    private PracticeDoStatistics doStatistics;//做题统计
    /**
     * Defaults to 0 when unset.
     */
    private int startQuestionIndex;//从第多少道题开始做

    public int getStartQuestionIndex() {
        return startQuestionIndex;
    }

    public void setStartQuestionIndex(int startQuestionIndex) {
        this.startQuestionIndex = startQuestionIndex;
    }

    public PracticeDoStatistics getDoStatistics() {
        return doStatistics;
    }

    public void setDoStatistics(PracticeDoStatistics doStatistics) {
        this.doStatistics = doStatistics;
    }

    public List<String> getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(List<String> timePosition) {
        this.timePosition = timePosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getListenFile() {
        return listenFile;
    }

    public void setListenFile(String listenFile) {
        this.listenFile = listenFile;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getReadContent() {
        return readContent;
    }

    public void setReadContent(String readContent) {
        this.readContent = readContent;
    }

    public String getReadContentCn() {
        return readContentCn;
    }

    public void setReadContentCn(String readContentCn) {
        this.readContentCn = readContentCn;
    }

    public int getCountQuestion() {
        return countQuestion;
    }

    public void setCountQuestion(int countQuestion) {
        this.countQuestion = countQuestion;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        // Only the text, contentCN, count, ids and contentId are printed. The record id, file
        // paths, title, time positions, statistics and start index are left out.
        return "PracticeReadData{" +
                "readContent='" + readContent + '\'' +
                ", readContentCn='" + readContentCn + '\'' +
                ", contentCN=" + contentCN +
                ", countQuestion=" + countQuestion +
                ", ids=" + ids +
                ", contentId=" + contentId +
                '}';
    }
}
