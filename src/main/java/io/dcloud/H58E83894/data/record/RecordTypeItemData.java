package io.dcloud.H58E83894.data.record;

/**
 * 我的记录入口：标题与图标
 */
public class RecordTypeItemData {

    private String title;
    private int drawableResId;

    public RecordTypeItemData(String title, int drawableResId) {
        this.title = title;
        this.drawableResId = drawableResId;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
