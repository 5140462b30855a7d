package io.dcloud.H58E83894.data.make.mockexam;

/**
 * 个人中心的模考记录；type "1" 表示未完成
 */
public class PersonMockRecordData {

    private String id;
    private String title;
    private String tpoNumber;
    private String type;
    private String examType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTpoNumber() {
        return tpoNumber;
    }

    public String getType() {
        return type;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }
}
