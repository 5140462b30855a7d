/*
 * A read-only record with getters only and no setters or constructor, so whatever builds it fills
 * the fields.
 */
package io.dcloud.H58E83894.data;

/**
 * One entry of the download, exam-recall and exam-news lists.
 */
public class DownloadData {

    private String id;
    private String title;
    private String name;
    /** Summary. */
    private String a;
    private String image;
    /**
     * createTime and viewCount are kept as text, so a caller must parse them before sorting or
     * counting.
     */
    private String createTime;
    private String viewCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getA() {
        return a;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getViewCount() {
        return viewCount;
    }
}
