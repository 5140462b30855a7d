/*
 * A read-only record whose six String fields are exposed only through getters; startTime and num
 * stay as text, not dates or numbers.
 */
package io.dcloud.H58E83894.data;

/**
 * One entry of the intensive listening record.
 */
public class FineListenRecordData {

    private String testId;
    private String catName;
    private String title;
    private String name;
    private String startTime;
    private String num;

    public String getTestId() {
        return testId;
    }

    public String getCatName() {
        return catName;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNum() {
        return num;
    }
}
