/*
 * Pairs a boolean flag with a list of ReadResultData entries through plain accessors. The flag's
 * accessors are isBreak() and setBreak().
 */
package io.dcloud.H58E83894.data.make.practice.read;

import java.util.List;

public class ReadPracticeHomeData {

    /**
     * Defaults to false when unset.
     */
    private boolean isBreak;
    private List<ReadResultData> resultData;

    public boolean isBreak() {
        return isBreak;
    }

    public void setBreak(boolean aBreak) {
        isBreak = aBreak;
    }

    public List<ReadResultData> getResultData() {
        return resultData;
    }

    public void setResultData(List<ReadResultData> resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "ReadPracticeHomeData{" +
                "isBreak=" + isBreak +
                ", resultData=" + resultData +
                '}';
    }
}
