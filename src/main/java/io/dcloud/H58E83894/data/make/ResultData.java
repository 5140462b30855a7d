/*
 * Groups a NowResultBean, a PracticeData and an int num, each with a getter and setter.
 */
package io.dcloud.H58E83894.data.make;

public class ResultData {
    private NowResultBean nowResult;
    private PracticeData data;
    /**
     * A primitive int, so an unset num reads as 0 and cannot be told apart from a real zero.
     */
    private int num;

    public PracticeData getData() {
        return data;
    }

    public void setData(PracticeData data) {
        this.data = data;
    }

    public NowResultBean getNowResult() {
        return nowResult;
    }

    public void setNowResult(NowResultBean nowResult) {
        this.nowResult = nowResult;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
