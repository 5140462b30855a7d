package io.dcloud.H58E83894.data.make.measure.level;

/**
 * One question of the report; type "1" is a right answer.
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
