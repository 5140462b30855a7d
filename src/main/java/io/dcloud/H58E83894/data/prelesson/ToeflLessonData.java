/*
 * Holds five independent lists of LessonData, each with its own getter and setter and no logic
 * linking them. Unlike ChineseData it has no toString, so printing an instance shows only the
 * default class name and hash.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

public class ToeflLessonData {
    /**
     * All five lists start null. A setter stores the caller's list itself, so later changes to
     * that list show through the getter.
     */
    private List<LessonData> 经典课程;
    private List<LessonData> 直播课程;
    private List<LessonData> 视频课程;
    private List<LessonData> 面授课程;
    private List<LessonData> 真题精讲;

    public List<LessonData> get经典课程() {
        return 经典课程;
    }

    public void set经典课程(List<LessonData> 经典课程) {
        this.经典课程 = 经典课程;
    }

    public List<LessonData> get直播课程() {
        return 直播课程;
    }

    public void set直播课程(List<LessonData> 直播课程) {
        this.直播课程 = 直播课程;
    }

    public List<LessonData> get视频课程() {
        return 视频课程;
    }

    public void set视频课程(List<LessonData> 视频课程) {
        this.视频课程 = 视频课程;
    }

    public List<LessonData> get面授课程() {
        return 面授课程;
    }

    public void set面授课程(List<LessonData> 面授课程) {
        this.面授课程 = 面授课程;
    }

    public List<LessonData> get真题精讲() {
        return 真题精讲;
    }

    public void set真题精讲(List<LessonData> 真题精讲) {
        this.真题精讲 = 真题精讲;
    }
}
