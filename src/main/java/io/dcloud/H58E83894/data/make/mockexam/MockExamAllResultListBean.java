/*
 * One section row of a full mock exam result. correct, total and useTime are strings, so a rate
 * such as correct "30" of total "40" must be parsed first, giving 75%.
 */
package io.dcloud.H58E83894.data.make.mockexam;

/**
 * One section of a full mock exam's result.
 */
public class MockExamAllResultListBean {

    private String title;
    /** listen、read、speaking、writing */
    private String type;
    private String correct;
    private String total;
    private String useTime;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCorrect() {
        return correct;
    }

    public String getTotal() {
        return total;
    }

    public String getUseTime() {
        return useTime;
    }
}
