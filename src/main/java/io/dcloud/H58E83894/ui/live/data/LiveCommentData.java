package io.dcloud.H58E83894.ui.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the after-class rating list: itemType 1 is a rating item's title, 2 a row that takes a
 * score.
 */
public class LiveCommentData implements MultiItemEntity {

    private int itemType;
    private String content;
    /** The chosen score. */
    private String oriScore;

    public LiveCommentData(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setOriScore(String oriScore) {
        this.oriScore = oriScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
