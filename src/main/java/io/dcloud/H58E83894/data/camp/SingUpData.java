package io.dcloud.H58E83894.data.camp;

/**
 * 训练营的一天签到：time 为 "MM.dd"，integral 为当天所得雷豆，0 表示未签
 */
public class SingUpData {

    private String time;
    private int integral;

    public String getTime() {
        return time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
