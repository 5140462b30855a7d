package io.dcloud.H58E83894.data.center;

import java.util.List;

/**
 * The test record: the TOEFL level test entry and the list of language tests.
 */
public class MyMeasureRecordLevelData {

    private LevelBean level;
    private List<MyMeasureRecordDataItem> ability;

    public LevelBean getLevel() {
        return level;
    }

    public List<MyMeasureRecordDataItem> getAbility() {
        return ability;
    }

    public static class LevelBean {

        /** Seconds; empty when the test was never taken. */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }
}
