package io.dcloud.H58E83894.data.make.measure.level;

/**
 * 托福水平测评的进度：exam_status 0 未开始
 */
public class LevelMainData {

    private int id;
    private int pid;
    /** 进行到的科目 */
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
