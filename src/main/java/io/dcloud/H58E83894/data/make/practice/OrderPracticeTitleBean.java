/*
 * Describes a title row of the practice list: a title, seriesCount, a Boolean download flag,
 * catId, practiceType, a questionIds string and a listening file list. It implements
 * MultiItemEntity with item type 0, the counterpart of OrderPracticeBodyBean's type 1, and holds
 * state only.
 */
package io.dcloud.H58E83894.data.make.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderPracticeTitleBean implements MultiItemEntity {
    private String title;
    private int seriesCount;
    private Boolean isNeedDownload;
    private int catId;
    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    private int practiceType;

    public OrderPracticeTitleBean() {
    }

    /**
     * Sets title, seriesCount, isNeedDownload and catId; practiceType stays 0, and questionIds and
     * listenFile stay null until their setters run.
     */
    public OrderPracticeTitleBean(String title, int seriesCount, Boolean isNeedDownload,int catId) {
        this.title = title;
        this.seriesCount = seriesCount;
        this.isNeedDownload = isNeedDownload;
        this.catId=catId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    private  String questionIds;

    public List<String> getListenFile() {
        return listenFile;
    }

    public void setListenFile(List<String> listenFile) {
        this.listenFile = listenFile;
    }

    private List<String> listenFile;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public void setSeriesCount(int seriesCount) {
        this.seriesCount = seriesCount;
    }

    public Boolean getNeedDownload() {
        return isNeedDownload;
    }

    public void setNeedDownload(Boolean needDownload) {
        isNeedDownload = needDownload;
    }

    @Override
    public int getItemType() {
        // Zero marks a title row; keep it different from the 1 of OrderPracticeBodyBean so the two
        // kinds of row get separate layouts.
        return 0;
    }

    @Override
    public String toString() {
        // Leaves out practiceType and prints under the label PracticeQuestionSeriesTitleBean.
        return "PracticeQuestionSeriesTitleBean{" +
                "title='" + title + '\'' +
                ", seriesCount=" + seriesCount +
                ", isNeedDownload=" + isNeedDownload +
                ", catId=" + catId +
                ", questionIds='" + questionIds + '\'' +
                ", listenFile=" + listenFile +
                '}';
    }
}
