/*
 * Holds one topic in a downloadable collection: the title, difficulty as an int and as a string,
 * tpo, contentId, a single download URL and a list of them, and a load state that starts as
 * LoadFileType.NORMAL. It is Serializable with a fixed serialVersionUID. getTitle rewrites the
 * stored title each time it is read.
 */
package io.dcloud.H58E83894.data.make.practice;

import java.io.Serializable;
import java.util.List;

public class TopicCollectionData implements Serializable {
    private static final long serialVersionUID = -2524580029806342712L;
    private String title;
    private int difficultyType;
    /**
     * Starts at NORMAL rather than null, so readers get a state even before any setLoadStatus
     * call.
     */
    private LoadFileType loadStatus = LoadFileType.NORMAL;
    private String tpo;

    public TopicCollectionData() {
    }

    public TopicCollectionData(String title, int difficultyType, String downUrl) {
        this.title = title;
        this.difficultyType = difficultyType;
        this.downUrl = downUrl;
    }

    public String getTpo() {
        return tpo;
    }

    public void setTpo(String tpo) {
        this.tpo = tpo;
    }

    public List<String> getDownUrls() {
        return downUrls;
    }

    public void setDownUrls(List<String> downUrls) {
        this.downUrls = downUrls;
    }

    private List<String> downUrls;

    private String difficultStr;

    public String getDifficultStr() {
        return difficultStr;
    }

    public void setDifficultStr(String difficultStr) {
        this.difficultStr = difficultStr;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    private int contentId;

    public LoadFileType getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(LoadFileType loadStatus) {
        this.loadStatus = loadStatus;
    }

    public int getDifficultyType() {
        return difficultyType;
    }

    public void setDifficultyType(int difficultyType) {
        this.difficultyType = difficultyType;
    }

    public String getTitle() {
        // Replaces a backslash followed by a right single quotation mark, then a backslash
        // followed by a left one, with a plain apostrophe, and writes the result back into the
        // field. For example, a title holding a backslash plus U+2019 ends up with a single
        // apostrophe in that place. A null title makes this throw NullPointerException.
        title = title.replace("\\\u2019", "\'");
        title = title.replace("\\\u2018", "\'");
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    private String downUrl;

    @Override
    public String toString() {
        // Reads the field directly, so it shows the rewritten title only if getTitle ran first.
        return "TopicCollectionData{" +
                "title='" + title + '\'' +
                ", tpo='" + tpo + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", contentId=" + contentId +
                ", downUrls=" + downUrls +
                '}';
    }
}
