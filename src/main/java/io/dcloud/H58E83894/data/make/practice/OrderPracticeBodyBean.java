/*
 * Describes one practice question series shown as a body row in a multi-type list. It holds ids,
 * title, difficulty, topic, a download flag, several question counts, pid, belongSeriesPosition,
 * questionIds, listenFile, sort and tpoLabel. It pairs with OrderPracticeTitleBean, which reports
 * item type 0 while this class reports 1, so a BaseRecyclerViewAdapterHelper adapter can give each
 * kind of row its own layout. It is Serializable and holds state only, with some fields declared
 * among the accessors rather than at the top.
 */
package io.dcloud.H58E83894.data.make.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OrderPracticeBodyBean implements MultiItemEntity, Serializable {
    private long id;
    private int catId;
    private String title;
    private int difficulty;
    private String contentTitle;
    private String topic;
    /**
     * isNeedDownload and questionIsFinish are Boolean objects, so they are null until set;
     * unboxing them into boolean without a null check throws NullPointerException.
     */
    private Boolean isNeedDownload;
    private int questionAllCount;
    private Boolean questionIsFinish;
    private int questionFinishCount;
    private int questionTrueCount;
    private int listenCarefullyCount;
    private int questionType;
    private int pid;
    private int belongSeriesPosition;

    /**
     * questionIds is a single String here, while PraticeCollectionDataBean keeps question ids as a
     * List of Long, so any code moving ids between the two must convert them.
     */
    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    private String questionIds;

    public List<String> getListenFile() {
        return listenFile;
    }

    public int getBelongSeriesPosition() {
        return belongSeriesPosition;
    }

    public void setBelongSeriesPosition(int belongSeriesPosition) {
        this.belongSeriesPosition = belongSeriesPosition;
    }

    public void setListenFile(List<String> listenFile) {
        this.listenFile = listenFile;
    }

    private List<String> listenFile;

    private int sort;

    public String getTpoLabel() {
        return tpoLabel;
    }

    public void setTpoLabel(String tpoLabel) {
        this.tpoLabel = tpoLabel;
    }

    private String tpoLabel;//托福真题集

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public OrderPracticeBodyBean() {
    }

    /**
     * Sets the thirteen listed fields only. pid, belongSeriesPosition, questionIds, listenFile,
     * sort and tpoLabel keep their defaults of 0 or null until their setters run.
     */
    public OrderPracticeBodyBean(long id, int catId, String title, int difficulty, String contentTitle, String topic, Boolean isNeedDownload, int questionAllCount,
                                 Boolean questionIsFinish, int questionFinishCount, int questionTrueCount, int listenCarefullyCount,int questionType) {
        this.id = id;
        this.catId = catId;
        this.title = title;
        this.difficulty = difficulty;
        this.contentTitle = contentTitle;
        this.topic = topic;
        this.isNeedDownload = isNeedDownload;
        this.questionAllCount = questionAllCount;
        this.questionIsFinish = questionIsFinish;
        this.questionFinishCount = questionFinishCount;
        this.questionTrueCount = questionTrueCount;
        this.listenCarefullyCount = listenCarefullyCount;
        this.questionType=questionType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * The accessors are named getNeedDownload and setNeedDownload, so tools that read bean
     * properties see needDownload while the field keeps the name isNeedDownload.
     */
    public Boolean getNeedDownload() {
        return isNeedDownload;
    }

    public void setNeedDownload(Boolean needDownload) {
        isNeedDownload = needDownload;
    }

    public int getQuestionAllCount() {
        return questionAllCount;
    }

    public void setQuestionAllCount(int questionAllCount) {
        this.questionAllCount = questionAllCount;
    }

    public Boolean getQuestionIsFinish() {
        return questionIsFinish;
    }

    public void setQuestionIsFinish(Boolean questionIsFinish) {
        this.questionIsFinish = questionIsFinish;
    }

    public int getQuestionFinishCount() {
        return questionFinishCount;
    }

    public void setQuestionFinishCount(int questionFinishCount) {
        this.questionFinishCount = questionFinishCount;
    }

    public int getQuestionTrueCount() {
        return questionTrueCount;
    }

    public void setQuestionTrueCount(int questionTrueCount) {
        this.questionTrueCount = questionTrueCount;
    }

    public int getListenCarefullyCount() {
        return listenCarefullyCount;
    }

    public void setListenCarefullyCount(int listenCarefullyCount) {
        this.listenCarefullyCount = listenCarefullyCount;
    }

    @Override
    public String toString() {
        // Covers every field and prints under the label PracticeQuestionSeriesBean rather than the
        // class name, which matters when searching logs.
        return "PracticeQuestionSeriesBean{" +
                "id=" + id +
                ", catId=" + catId +
                ", title='" + title + '\'' +
                ", difficulty=" + difficulty +
                ", contentTitle='" + contentTitle + '\'' +
                ", topic='" + topic + '\'' +
                ", isNeedDownload=" + isNeedDownload +
                ", questionAllCount=" + questionAllCount +
                ", questionIsFinish=" + questionIsFinish +
                ", questionFinishCount=" + questionFinishCount +
                ", questionTrueCount=" + questionTrueCount +
                ", listenCarefullyCount=" + listenCarefullyCount +
                ", questionType=" + questionType +
                ", pid=" + pid +
                ", belongSeriesPosition=" + belongSeriesPosition +
                ", questionIds='" + questionIds + '\'' +
                ", listenFile=" + listenFile +
                ", sort=" + sort +
                ", tpoLabel='" + tpoLabel + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // MultiItemEntity adapters choose a layout by this value, so it must stay different from
        // the 0 that OrderPracticeTitleBean returns.
        return 1;
    }
}
