package io.dcloud.H58E83894.data.make.measure.level;

/**
 * Progress of the TOEFL level test: exam_status 0 is not started.
 */
public class LevelMainData {

    private int id;
    private int pid;
    /** The section reached. */
    private String cate;
    private int exam_status;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getCate() {
        return cate;
    }

    public int getExam_status() {
        return exam_status;
    }
}
