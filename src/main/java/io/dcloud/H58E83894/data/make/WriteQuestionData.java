/*
 * Wraps a single PracticeData under data, the same type that ResultData also holds.
 */
package io.dcloud.H58E83894.data.make;

public class WriteQuestionData {
    private PracticeData data;

    public PracticeData getData() {
        return data;
    }

    public void setData(PracticeData data) {
        this.data = data;
    }
}
