/*
 * Groups an int code, one HighScoreExampleData under data and a list of the same type under hot,
 * each with a getter and setter and no checks.
 */
package io.dcloud.H58E83894.data.circle;

import java.util.List;

public class HighScoreDetailData {
    /**
     * A primitive int, so it reads as 0 until setCode is called.
     */
    private int code;
    private HighScoreExampleData data;
    private List<HighScoreExampleData> hot;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HighScoreExampleData getData() {
        return data;
    }

    public void setData(HighScoreExampleData data) {
        this.data = data;
    }

    public List<HighScoreExampleData> getHot() {
        return hot;
    }

    public void setHot(List<HighScoreExampleData> hot) {
        this.hot = hot;
    }
}
