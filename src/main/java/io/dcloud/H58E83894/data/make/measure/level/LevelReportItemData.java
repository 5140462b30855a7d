package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 报告中的一题；type "1" 为答对
 */
public class LevelReportItemData {

    private String id;
    private String pid;
    private String type;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }
}
