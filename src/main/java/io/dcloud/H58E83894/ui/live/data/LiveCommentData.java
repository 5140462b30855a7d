package io.dcloud.H58E83894.ui.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课后评价列表的一行：itemType 1 为评价项标题，2 为可打分的一条
 */
public class LiveCommentData implements MultiItemEntity {

    private int itemType;
    private String content;
    /** 选中的分数 */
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
