package io.dcloud.H58E83894.data.center;

/**
 * An entry to a practice record: icon and title.
 */
public class CenterFragmentCenterData {

    private int drawableResId;
    private String title;

    public CenterFragmentCenterData(int drawableResId, String title) {
        this.drawableResId = drawableResId;
        this.title = title;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getTitle() {
        return title;
    }
}
