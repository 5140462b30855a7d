/*
 * Bundles a set of practice questions: the OrderPracticeBodyBean list, their audio URLs, their ids
 * as Long values and a couldAllDownload flag. The four-argument constructor stores the given list
 * references directly, so later changes to those lists show through the getters.
 */
package io.dcloud.H58E83894.data.make.practice;

import java.util.List;

public class PraticeCollectionDataBean {
    @Override
    public String toString() {
        return "PraticeCollectionDataBean{" +
                "questionList=" + questionList +
                ", audioUrlList=" + audioUrlList +
                ", questionIds=" + questionIds +
                ", couldAllDownload=" + couldAllDownload +
                '}';
    }

    private   List<OrderPracticeBodyBean> questionList;
    private   List<String> audioUrlList;
    /**
     * Ids here are Long objects in a List, unlike the single String questionIds of
     * OrderPracticeBodyBean.
     */
    private  List<Long> questionIds;

    public PraticeCollectionDataBean() {
    }

    public PraticeCollectionDataBean(List<OrderPracticeBodyBean> questionList, List<String> audioUrlList, List<Long> questionIds, boolean couldAllDownload) {
        this.questionList = questionList;
        this.audioUrlList = audioUrlList;
        this.questionIds = questionIds;
        this.couldAllDownload = couldAllDownload;
    }

    public boolean isCouldAllDownload() {
        return couldAllDownload;
    }

    public void setCouldAllDownload(boolean couldAllDownload) {
        this.couldAllDownload = couldAllDownload;
    }

    /**
     * A primitive boolean, so it reads false when the object is built with the no-argument
     * constructor and the flag is never set.
     */
    private  boolean couldAllDownload;

    public List<OrderPracticeBodyBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<OrderPracticeBodyBean> questionList) {
        this.questionList = questionList;
    }

    public List<String> getAudioUrlList() {
        return audioUrlList;
    }

    public void setAudioUrlList(List<String> audioUrlList) {
        this.audioUrlList = audioUrlList;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }
}
