/*
 * Holds one answered question: who answered, which question and passage, which record it belongs
 * to, the answer text, whether it was right and how long it took. The eleven-argument constructor
 * fills the stored columns; mp3Duration and mock start at 0 and false and change only through
 * their setters. Correctness is kept as the int answerType rather than a boolean, so callers test
 * it against 1.
 */
package io.dcloud.H58E83894.data.question;

/**
 * An answer the user gave to one question, in table x2_user_answer. answerType is 1 for a
 * correct answer and 0 otherwise; belong names the practice it came from (readTpo, readOg,
 * practise, spoken, writingIndependent, writingTpo).
 */
public class X2UserAnswer {
    /**
     * Boxed Long, null on objects built with the empty constructor.
     */
    private Long id;
    private int userId;
    private int contentId;//question id
    private int pid;//passage id
    /**
     * An int, while X2History keys are Long; a lookup between them needs a conversion.
     */
    private int recordId;
    private String answer;
    /**
     * Tested against 1: a value of 0, or any value other than 1, means not correct.
     */
    private int answerType;
    private String belong;
    private String source;
    /**
     * Kept as text in that pattern; two values in the same zero-padded pattern sort by time when
     * compared as strings.
     */
    private String createTime;//yyyy-MM-dd HH:mm:ss
    /**
     * Seconds, unlike mp3Duration in ms: 5 here and 5000 there are the same span, so convert by
     * 1000 before comparing.
     */
    private int elapsedTime;//seconds
    private int mp3Duration;//recording length in ms; not stored
    private boolean mock;//answer from a mock exam; not stored

    public X2UserAnswer(Long id, int userId, int contentId, int pid, int recordId, String answer,
            int answerType, String belong, String source, String createTime, int elapsedTime) {
        this.id = id;
        this.userId = userId;
        this.contentId = contentId;
        this.pid = pid;
        this.recordId = recordId;
        this.answer = answer;
        this.answerType = answerType;
        this.belong = belong;
        this.source = source;
        this.createTime = createTime;
        this.elapsedTime = elapsedTime;
    }

    public X2UserAnswer() {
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

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public int getMp3Duration() {
        return mp3Duration;
    }

    public void setMp3Duration(int mp3Duration) {
        this.mp3Duration = mp3Duration;
    }

    public boolean isMock() {
        return mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }
}
