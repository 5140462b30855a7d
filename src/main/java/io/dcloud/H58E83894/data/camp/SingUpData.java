package io.dcloud.H58E83894.data.camp;

/**
 * One sign-in day of a camp: time is "MM.dd" and integral the leidou earned that day, 0 when not
 * signed.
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
