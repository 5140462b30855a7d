/*
 * Groups a recordId, a catId, an end flag and an int time; the fields are package-private, so
 * classes in this package can read them directly.
 */
package io.dcloud.H58E83894.data.make.measure.language;

public class MeasureProgressData {

    String recordId;
    String catId;
    boolean isEnd;
    int time;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * The setter is named setEnd and the getter isEnd, and both act on the field isEnd.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }
}
