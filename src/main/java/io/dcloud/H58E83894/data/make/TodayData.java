package io.dcloud.H58E83894.data.make;

/**
 * 今日任务进度
 */
public class TodayData {

    private int code;

    public int getCode() {
        return code;
    }
}
