/*
 * Holds one practice record entry with name, category, times, practice type and counts of
 * questions done, correct and total. Every field has a getter and a setter, and there is no
 * constructor with arguments, so the caller fills the object field by field.
 */
package io.dcloud.H58E83894.data;

/**
 * One entry of the practice record list, read from the record table of the local question bank.
 */
public class RecordData {

    private String id;
    private int recordId;
    private String name;
    private String catName;
    /** Seconds. */
    private long creatTime;
    /**
     * startTime is kept as a string, unlike creatTime, which is a long count of seconds.
     */
    private String startTime;
    private int practiceType;
    /** Number of questions done. */
    private int num;
    /**
     * Nothing here ties correct to num or total. A caller working out a rate should guard against
     * a total of 0: 7 correct of total 10 gives 70%, but total 0 would divide by zero.
     */
    private int correct;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
