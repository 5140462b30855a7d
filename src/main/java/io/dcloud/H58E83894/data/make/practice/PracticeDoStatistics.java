/*
 * Counts one practice run as three ints: total questions, right answers and seconds used. All
 * start at 0 and are set one by one through setters; being Serializable, the whole object can be
 * written by Java serialization.
 */
package io.dcloud.H58E83894.data.make.practice;

import java.io.Serializable;

/**
 * Statistics of one practice: questions, right answers and time taken (seconds).
 */
public class PracticeDoStatistics implements Serializable {

    private int allNum;
    private int correctNum;
    private int useTime;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
