/*
 * Pairs two string values, createDay and daysName, with no parsing or checks; both stay null until
 * set, so any date or count arithmetic happens in callers.
 */
package io.dcloud.H58E83894.data.word;

public class DaysBean {
    private String createDay;//时间天
    private String daysName;//天数

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public String getDaysName() {
        return daysName;
    }

    public void setDaysName(String daysName) {
        this.daysName = daysName;
    }
}
