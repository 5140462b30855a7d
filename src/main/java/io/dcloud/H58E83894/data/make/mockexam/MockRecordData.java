/*
 * Holds one finished mock exam attempt on a set as text values: when it was done, the right count,
 * the question count, the score and the time used. Only getters exist, so readers cannot change
 * it.
 */
package io.dcloud.H58E83894.data.make.mockexam;

/**
 * The record of one mock exam on a set.
 */
public class MockRecordData {

    private String id;
    private String doTime;
    private String correct;
    private String num;
    private String score;
    private String useTime;

    public String getId() {
        return id;
    }

    public String getDoTime() {
        return doTime;
    }

    public String getCorrect() {
        return correct;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public String getUseTime() {
        return useTime;
    }
}
