package io.dcloud.H58E83894.data.record;

/**
 * An entry of the user's records: title and icon.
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
