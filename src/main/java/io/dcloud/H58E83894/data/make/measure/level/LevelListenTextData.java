package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 托福水平测评的听力材料
 */
public class LevelListenTextData {

    private String name;
    private String image;
    /** 音频 */
    private String file;
    /** 原文 */
    private String text;
    /** 第一题的 id */
    private String startId;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }

    public String getText() {
        return text;
    }

    public String getStartId() {
        return startId;
    }
}
