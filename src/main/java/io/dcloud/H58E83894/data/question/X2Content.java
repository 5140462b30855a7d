/*
 * Holds one passage or question row together with fields filled in for display: labels, counts,
 * question ids and the latest attempt statistics. The ten-argument constructor sets only the
 * stored columns; tpoLabel, tPid, questionCount, questionIds, the two labels and doStatistics stay
 * null or 0 until their setters run. Nothing is derived inside the class, and each getter returns
 * its field exactly as it was set.
 */
package io.dcloud.H58E83894.data.question;

import io.dcloud.H58E83894.data.make.practice.PracticeDoStatistics;

/**
 * A passage or question of the question bank, in table x2_content. Questions point at their
 * passage through pid; catId is the category (TPO set, 48 listening question, 49 listening
 * sentence, ...).
 */
public class X2Content {
    /**
     * Boxed Long, so it is null on an object built with the empty constructor.
     */
    private Long id;
    /**
     * For a question, the id of its passage; as an int it reads 0, not null, when never set.
     */
    private int pid;
    private int catId;
    private String name;
    private String title;
    private String image;
    /**
     * Kept as text; no format is checked here.
     */
    private String createTime;
    /**
     * A String, so ordering by it compares text: "10" sorts before "9".
     */
    private String sort;
    private String userId;
    private int show;
    private String tpoLabel;//name of its TPO set
    private int tPid;//pid of its TPO category
    private int questionCount;
    /**
     * For "12,13,14", splitting on commas yields three ids; the count is kept apart in
     * questionCount and is not computed from this string, so the two must be set together.
     */
    private String questionIds;//comma-separated question ids
    private String difficultyLabel;
    private String topicLabel;
    /**
     * Not among the constructor arguments, so it is null until setDoStatistics runs.
     */
    private PracticeDoStatistics doStatistics;//statistics of the latest attempt

    public X2Content(Long id, int pid, int catId, String name, String title, String image,
            String createTime, String sort, String userId, int show) {
        this.id = id;
        this.pid = pid;
        this.catId = catId;
        this.name = name;
        this.title = title;
        this.image = image;
        this.createTime = createTime;
        this.sort = sort;
        this.userId = userId;
        this.show = show;
    }

    public X2Content() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTpoLabel() {
        return tpoLabel;
    }

    public void setTpoLabel(String tpoLabel) {
        this.tpoLabel = tpoLabel;
    }

    /**
     * The accessor names keep the field's lower-case t, so callers write gettPid and settPid, not
     * getTPid.
     */
    public int gettPid() {
        return tPid;
    }

    public void settPid(int tPid) {
        this.tPid = tPid;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public String getDifficultyLabel() {
        return difficultyLabel;
    }

    public void setDifficultyLabel(String difficultyLabel) {
        this.difficultyLabel = difficultyLabel;
    }

    public String getTopicLabel() {
        return topicLabel;
    }

    public void setTopicLabel(String topicLabel) {
        this.topicLabel = topicLabel;
    }

    public PracticeDoStatistics getDoStatistics() {
        return doStatistics;
    }

    public void setDoStatistics(PracticeDoStatistics doStatistics) {
        this.doStatistics = doStatistics;
    }
}
