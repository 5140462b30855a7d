/*
 * Holds a topic category row with an id, content id, title, count and type. getItemType returns
 * that same type, so a multi-type list adapter picks the row layout from it.
 */
package io.dcloud.H58E83894.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A topic category: type 1 is the title row of a top category, 0 a subcategory.
 */
public class TopicBean implements MultiItemEntity, Serializable {

    private int id;
    private int contentId;
    private String title;
    private int num;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so calling setType also changes the row's item type;
     * there is no separate itemType field.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
