package io.dcloud.H58E83894.data.commit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the correction list. itemType 1 is a group title (answer holds its text), 2 an answer.
 */
public class SopkenUserData implements MultiItemEntity {

    private int itemType;
    private String author;
    private String image;
    /** URL of the recording or essay. */
    private String answer;
    /** "1" waiting for correction, "2" corrected. */
    private String status;
    private String score;
    private String teacher;
    private String comment;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
