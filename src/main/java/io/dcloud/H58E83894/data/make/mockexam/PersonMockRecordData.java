package io.dcloud.H58E83894.data.make.mockexam;

/**
 * A mock exam record of the user's own tab; type "1" means not finished.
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
