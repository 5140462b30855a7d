/*
 * Holds one download record as a plain row object: the full constructor fills all four columns at
 * once, the empty one leaves them to the setters, and no method checks whether contentId or
 * tpoName is the one filled.
 */
package io.dcloud.H58E83894.data.question;

/**
 * Marks audio that has been downloaded, either for one content (contentId) or for a whole TPO
 * set or topic (tpoName and practiceType).
 */
public class PracticeVideoDownloadRecordDB {
    /**
     * A boxed Long, so it can be null, unlike the int practiceType, which starts at 0.
     */
    private Long id;
    private String contentId;
    private int practiceType;
    private String tpoName;

    public PracticeVideoDownloadRecordDB(Long id, String contentId, int practiceType, String tpoName) {
        this.id = id;
        this.contentId = contentId;
        this.practiceType = practiceType;
        this.tpoName = tpoName;
    }

    public PracticeVideoDownloadRecordDB() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    public String getTpoName() {
        return tpoName;
    }

    public void setTpoName(String tpoName) {
        this.tpoName = tpoName;
    }
}
