/*
 * Holds one test record entry: test id, creation time as text and an integer type. createTime and
 * type have setters, so callers can rewrite them after the entry is filled.
 */
package io.dcloud.H58E83894.data.center;

/**
 * One entry of the test record.
 */
public class MyMeasureRecordDataItem {

    private String testId;
    private String createTime;
    private int type;

    public String getTestId() {
        return testId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
