/*
 * Holds one practice record row plus its answers, which are attached after creation and are not
 * part of the ten-argument constructor. How an instance is read rests on recordType: for type 3
 * isBreak tells whether the attempt was handed in, and for type 2 achieve is a play count rather
 * than a score. No method enforces these pairings; getters and setters pass values through
 * unchanged.
 */
package io.dcloud.H58E83894.data.question;

import java.util.List;

/**
 * A practice record, in table x2_tf_test_history. recordType 3 is a passage attempt (isBreak 1
 * while open, 2 once handed in) and recordType 2 counts intensive-listening plays in achieve.
 * Times are in seconds.
 */
public class X2History {
    /**
     * Boxed Long, null until a key is set, while userId and testId are plain ints.
     */
    private Long id;
    private int userId;
    private int testId;//passage id
    private String testType;
    private String source;
    private int recordType;
    private int isBreak;
    /**
     * Read as a play count only when recordType is 2; three plays give achieve 3.
     */
    private int achieve;
    /**
     * Both times are seconds held in a long: an attempt started at 1000 and handed in at 1090 has
     * endTime minus startTime equal to 90 seconds.
     */
    private long startTime;
    private long endTime;
    /**
     * Null until setUserAnswer runs; neither constructor sets it.
     */
    private List<X2UserAnswer> userAnswer;//answers of this record; not stored

    public X2History(Long id, int userId, int testId, String testType, String source,
            int recordType, int isBreak, int achieve, long startTime, long endTime) {
        this.id = id;
        this.userId = userId;
        this.testId = testId;
        this.testType = testType;
        this.source = source;
        this.recordType = recordType;
        this.isBreak = isBreak;
        this.achieve = achieve;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public X2History() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getIsBreak() {
        return isBreak;
    }

    public void setIsBreak(int isBreak) {
        this.isBreak = isBreak;
    }

    public int getAchieve() {
        return achieve;
    }

    public void setAchieve(int achieve) {
        this.achieve = achieve;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<X2UserAnswer> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<X2UserAnswer> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
