package io.dcloud.H58E83894.data.center;

import java.util.List;

/**
 * 测评记录：托福水平测评一项与语言能力测评列表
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

        /** 秒，为空表示未做过 */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }
}
