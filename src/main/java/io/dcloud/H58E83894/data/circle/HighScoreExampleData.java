package io.dcloud.H58E83894.data.circle;

/**
 * 高分学员案例
 */
public class HighScoreExampleData {

    private String id;
    private String name;
    private String cnName;
    private String image;
    /** 基础 */
    private String a;
    /** 班型 */
    private String description;
    /** 考试次数 */
    private String numbering;
    /** 时间 */
    private String commencement;
    /** 分数，以 ";" 分隔：总分;阅读;听力;口语;写作 */
    private String alternatives;
    /** 老师点评（HTML） */
    private String cnSentence;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCnName() {
        return cnName;
    }

    public String getImage() {
        return image;
    }

    public String getA() {
        return a;
    }

    public String getDescription() {
        return description;
    }

    public String getNumbering() {
        return numbering;
    }

    public String getCommencement() {
        return commencement;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public String getCnSentence() {
        return cnSentence;
    }
}
