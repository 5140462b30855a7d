/*
 * Holds seven independent lists of LessonData, each reached through a plain getter and setter
 * pair, and a toString that prints all seven. Only toString reads more than one field. Nothing
 * validates or copies the lists, so callers share whatever list instance they pass in or get back.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

public class ChineseData {
    /**
     * Every field starts null and stays null until its setter runs, so callers should check for
     * null before iterating any of them.
     */
    private List<LessonData> 托福名师私人订制课程;
    private List<LessonData> 全科强化精品视频课程;
    private List<LessonData> VIP10人强化直播课程;
    private List<LessonData> 托福95分私人订制课程;
    private List<LessonData> 托福100分私人订制课程;
    private List<LessonData> 托福110分私人订制课程;
    private List<LessonData> 在线50人听说读写冲分班;

    public List<LessonData> get托福名师私人订制课程() {
        return 托福名师私人订制课程;
    }

    public void set托福名师私人订制课程(List<LessonData> 托福名师私人订制课程) {
        this.托福名师私人订制课程 = 托福名师私人订制课程;
    }

    public List<LessonData> get全科强化精品视频课程() {
        return 全科强化精品视频课程;
    }

    public void set全科强化精品视频课程(List<LessonData> 全科强化精品视频课程) {
        this.全科强化精品视频课程 = 全科强化精品视频课程;
    }

    public List<LessonData> getVIP10人强化直播课程() {
        return VIP10人强化直播课程;
    }

    public void setVIP10人强化直播课程(List<LessonData> VIP10人强化直播课程) {
        this.VIP10人强化直播课程 = VIP10人强化直播课程;
    }

    public List<LessonData> get托福95分私人订制课程() {
        return 托福95分私人订制课程;
    }

    public void set托福95分私人订制课程(List<LessonData> 托福95分私人订制课程) {
        this.托福95分私人订制课程 = 托福95分私人订制课程;
    }

    public List<LessonData> get托福100分私人订制课程() {
        return 托福100分私人订制课程;
    }

    public void set托福100分私人订制课程(List<LessonData> 托福100分私人订制课程) {
        this.托福100分私人订制课程 = 托福100分私人订制课程;
    }

    public List<LessonData> get托福110分私人订制课程() {
        return 托福110分私人订制课程;
    }

    public void set托福110分私人订制课程(List<LessonData> 托福110分私人订制课程) {
        this.托福110分私人订制课程 = 托福110分私人订制课程;
    }

    public List<LessonData> get在线50人听说读写冲分班() {
        return 在线50人听说读写冲分班;
    }

    public void set在线50人听说读写冲分班(List<LessonData> 在线50人听说读写冲分班) {
        this.在线50人听说读写冲分班 = 在线50人听说读写冲分班;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order. A null list prints as the text null, and a
        // non-null list uses its own toString, so the output grows with the number of lessons.
        return "ChineseData{" +
                "托福名师私人订制课程=" + 托福名师私人订制课程 +
                ", 全科强化精品视频课程=" + 全科强化精品视频课程 +
                ", VIP10人强化直播课程=" + VIP10人强化直播课程 +
                ", 托福95分私人订制课程=" + 托福95分私人订制课程 +
                ", 托福100分私人订制课程=" + 托福100分私人订制课程 +
                ", 托福110分私人订制课程=" + 托福110分私人订制课程 +
                ", 在线50人听说读写冲分班=" + 在线50人听说读写冲分班 +
                '}';
    }
}
