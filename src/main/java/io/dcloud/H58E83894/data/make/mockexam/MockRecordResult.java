/*
 * Holds one result of mock-exam records as a list of MockRecordData plus an int complete value,
 * with plain getters and setters.
 */
package io.dcloud.H58E83894.data.make.mockexam;

import java.util.List;

public class MockRecordResult {

    private List<MockRecordData> list;
    private int complete;

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public List<MockRecordData> getList() {
        return list;
    }

    public void setList(List<MockRecordData> list) {
        this.list = list;
    }

}
