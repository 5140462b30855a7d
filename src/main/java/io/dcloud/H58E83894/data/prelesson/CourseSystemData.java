package io.dcloud.H58E83894.data.prelesson;

/**
 * A row of the course syllabus: content and class hours.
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
