package io.dcloud.H58E83894.data.prelesson;

/**
 * 课程体系的一行：内容与课时
 */
public class CourseSystemData {

    private String name;
    private String time;

    public CourseSystemData(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
