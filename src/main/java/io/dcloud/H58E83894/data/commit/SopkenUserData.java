package io.dcloud.H58E83894.data.commit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 点评列表的一行。itemType 1 为分组标题（answer 放标题文字），2 为一条作答
 */
public class SopkenUserData implements MultiItemEntity {

    private int itemType;
    private String author;
    private String image;
    /** 录音或作文的地址 */
    private String answer;
    /** "1" 待点评，"2" 已点评 */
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
