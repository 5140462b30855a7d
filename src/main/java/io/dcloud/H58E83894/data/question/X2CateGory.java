package io.dcloud.H58E83894.data.question;

/**
 * A category of the question bank, in table x2_category: TPO sets, topics, exam points and
 * difficulty levels, linked as a tree through pid.
 */
public class X2CateGory {
    private Long id;
    private int pid;
    private String name;
    private int sort;
    private int questionCount;//questions in the category; not stored

    public X2CateGory(Long id, int pid, String name, int sort) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.sort = sort;
    }

    public X2CateGory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
