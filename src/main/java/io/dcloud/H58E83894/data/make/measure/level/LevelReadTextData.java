package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 托福水平测评的阅读文章
 */
public class LevelReadTextData {

    private String id;
    private String name;
    /** 文章正文 */
    private String question;
    /** 第一题的 id */
    private String startId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getStartId() {
        return startId;
    }
}
